package com.sydania.ui.insight.actions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Item root whose top child (the last one) can be dragged to the left to reveal the child behind
 * it (the first one, usually placed at the end). Let go past half the hidden child's width and the
 * row stays open, otherwise it closes. dragLock(true) keeps the row as it is.
 */
public class SwipeRevealLayout extends FrameLayout {

    private static final long SETTLE_DURATION = 200;

    private final int touchSlop;
    private boolean dragLocked;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void dragLock(boolean lock) {
        dragLocked = lock;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragLocked || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragLocked || getChildCount() < 2) {
            return false;
        }
        View main = getChildAt(getChildCount() - 1);
        int range = getChildAt(0).getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float translation = downTranslation + ev.getX() - downX;
                main.setTranslationX(Math.max(-range, Math.min(0, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float end = main.getTranslationX() < -range / 2f ? -range : 0;
                main.animate().translationX(end).setDuration(SETTLE_DURATION).start();
                return true;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downTranslation = getChildAt(getChildCount() - 1).getTranslationX();
        dragging = false;
    }
}
