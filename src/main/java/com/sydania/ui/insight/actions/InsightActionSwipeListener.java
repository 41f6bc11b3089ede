/*
 * Turns touches on the action panel's side views into pager drag calls, and a fast downward fling
 * into a close of the panel. downX is shared with the inner fling listener, which measures
 * sideways drift from the touch-down point.
 */
package com.sydania.ui.insight.actions;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class InsightActionSwipeListener implements View.OnTouchListener {
    
    public GestureDetector gestureDetector;
    public float lastX = 0f, downX = 0f;
    public InsightActionManager.OnDragCardListener dragListener;
    
    public InsightActionSwipeListener(Context context,
            InsightActionManager.OnActionChangeStateListener stateListener) {
        gestureDetector = new GestureDetector(context, new FlingCloseListener(stateListener));
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the detector takes the event, the drag hooks below are skipped for it, except that
        // ACTION_UP still finishes the drag.
        if (gestureDetector.onTouchEvent(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP && dragListener != null) {
                dragListener.onDragFinished();
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so they stay comparable even if the
                // touched view moves during the drag.
                lastX = event.getRawX();
                downX = event.getRawX();
                if (dragListener != null) {
                    dragListener.onDragStarted();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragListener != null) {
                    // Each move reports only the distance since the previous event; for example,
                    // raw x 100 and then 130 gives onDrag(30).
                    dragListener.onDrag(event.getRawX() - lastX);
                }
                lastX = event.getRawX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (dragListener != null) {
                    dragListener.onDragFinished();
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this listener.
        return true;
    }
    
    public void setDragListener(InsightActionManager.OnDragCardListener listener) {
        this.dragListener = listener;
    }
    
    private class FlingCloseListener extends GestureDetector.SimpleOnGestureListener {
        
        public InsightActionManager.OnActionChangeStateListener stateListener;
    
        public FlingCloseListener(InsightActionManager.OnActionChangeStateListener stateListener) {
            this.stateListener = stateListener;
        }
    
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A close needs more than 300 px of downward travel, less than 50 px of sideways
                // drift from the touch-down point, and a vertical speed above 500 px per second.
                // Any exception during the check makes the fling count as not handled.
                if(e2.getRawY() - e1.getRawY() > 300 && Math.abs(e2.getRawX() - downX) < 50) {
                    if (Math.abs(velocityY) > 500) {
                        stateListener.onActionClose();
                        return true;
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }
    }
}
