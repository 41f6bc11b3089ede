package com.sydania.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Vertical scroller for content inside a vertically scrolled card. While it can scroll in the
 * direction of the drag it keeps the gesture from its parents; at an edge the parents may take the
 * drag over. Every scroll is reported to the listener, and so are reaching and leaving the top and
 * bottom edges.
 */
public class InterceptingVerticalScrollView extends ScrollView {

    public interface IScrollStateListener {
        void onAnyScroll();

        void onScrollMostTop();

        void onScrollMostBottom();

        void onScrollFromMostTop();

        void onScrollFromMostBottom();
    }

    private IScrollStateListener scrollStateListener;
    private float lastY;

    public InterceptingVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStateListener(IScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down scrolls towards the top.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (dy != 0) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy > 0 ? -1 : 1));
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollStateListener == null || getChildCount() == 0) {
            return;
        }
        int range = Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
        scrollStateListener.onAnyScroll();
        if (t <= 0) {
            scrollStateListener.onScrollMostTop();
        } else if (oldt <= 0) {
            scrollStateListener.onScrollFromMostTop();
        }
        if (t >= range) {
            scrollStateListener.onScrollMostBottom();
        } else if (oldt >= range) {
            scrollStateListener.onScrollFromMostBottom();
        }
    }
}
