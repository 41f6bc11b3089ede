/*
 * A RelativeLayout that converts between a width fraction and its x position through the
 * ISlidingLayout methods.
 */
package com.jalnorio.frankly.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose horizontal position can be set as a fraction of its width.
 */
public class SlidingRelativeLayout extends RelativeLayout implements ISlidingLayout {

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public float getXFraction() {
        // Position divided by width, so x 200 on a 400 wide layout gives 0.5.
        return getX() / getWidth();
    }

    @Override
    public void setXFraction(float xFraction) {
        final int width = getWidth();
        // Before layout the width is 0, so the layout is parked at x -9999; otherwise fraction 0.5
        // on width 400 places it at x 200.
        setX((width > 0) ? (xFraction * width) : -9999);
    }

}
