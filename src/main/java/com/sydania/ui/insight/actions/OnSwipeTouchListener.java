/*
 * Classifies a fling as left, right, up or down and calls the matching hook, which does nothing
 * unless a subclass overrides it.
 */
package com.sydania.ui.insight.actions;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    public GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx){
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }
    
    public void onSwipeDown() {}
    
    public void onSwipeLeft() {}
    
    public void onSwipeRight() {}
    
    public void onSwipeUp() {}
    
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    
        @Override
        public boolean onDown(MotionEvent e) {
            // Taking the down event makes the detector return true for it, so the view keeps
            // delivering the rest of the gesture and a fling can be detected at all.
            return true;
        }
    
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffY;
            float diffX;
            try {
                diffY = e2.getY() - e1.getY();
                diffX = e2.getX() - e1.getX();
                // The longer axis decides the direction, and both the distance and the speed on
                // that axis must exceed 100. For example, dx -150, dy 40 and vx -800 pick the
                // horizontal axis, pass both thresholds and call onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Returning false leaves the up event unhandled, whichever hook ran.
            return false;
        }
    }
}
