/*
 * A ViewPager whose touch handling is gated by a single flag.
 */
package com.jalnorio.frankly.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom ViewPager implementation that ignores incoming touch events
 * unless swiping is enabled. By default, swiping is forbidden.
 */
public class NonSwipeableViewPager extends ViewPager {

    public boolean swipeable = false;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, the pager's own interception is skipped entirely and the event is left to
        // its children.
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super stops the pager from dragging pages; page changes
        // made in code are not affected.
        return swipeable && super.onTouchEvent(ev);
    }

    public void setSwipeable(final boolean swipeable) {
        this.swipeable = swipeable;
    }
}
