/*
 * ViewPager that ignores swipes unless pagingEnabled is set; while it is false, both touch
 * interception and touch handling return false, so pages change only through setCurrentItem.
 */
package com.sydania.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainViewPager extends ViewPager {

    /**
     * Starts false, so swiping stays off until setPagingEnabled(true).
     */
    public boolean pagingEnabled = false;

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
