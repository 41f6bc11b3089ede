/*
 * Contract for a view whose horizontal position is read and written as a fraction of its own
 * width.
 */
package com.jalnorio.frankly.view;

public interface ISlidingLayout {

    float getXFraction();

    void setXFraction(float xFraction);

}
