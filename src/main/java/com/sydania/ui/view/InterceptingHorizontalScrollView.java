package com.sydania.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that keeps a sideways drag from the vertical list or pager around it. While
 * it can scroll, a touch asks the parents not to take the gesture; once the finger moves more
 * vertically than sideways, the parents may take it again. Subclasses turn scroll offsets into the
 * edge events of scrollStateListener.
 */
public class InterceptingHorizontalScrollView extends HorizontalScrollView {

    public interface IScrollStateListener {
        void onScrollMostLeft();

        void onScrollMostRight();

        void onScrollFromMostLeft();

        void onScrollFromMostRight();
    }

    protected IScrollStateListener scrollStateListener;
    private float downX;
    private float downY;

    public InterceptingHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStateListener(IScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(1) || canScrollHorizontally(-1));
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
