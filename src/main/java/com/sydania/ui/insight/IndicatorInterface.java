/*
 * Supplies an int color for a given int position.
 */
package com.sydania.ui.insight;

public interface IndicatorInterface {
    int getColor(int position);
}
