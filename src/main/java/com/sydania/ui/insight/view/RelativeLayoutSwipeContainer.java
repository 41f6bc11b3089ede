/*
 * Gives a RelativeLayout the same vertical filter. A touch event carrying historical samples is
 * passed to the children only when it has moved up more than 20 px since its last sample. Each
 * such event posts a fresh ActionSwipeEvent on the RxBus.
 */
package com.sydania.ui.insight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.sydania.api.event.ActionSwipeEvent;
import com.sydania.api.event.RxBus;

public class RelativeLayoutSwipeContainer extends RelativeLayout {

    public RelativeLayoutSwipeContainer(Context context) {
        super(context);
    }

    public RelativeLayoutSwipeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayoutSwipeContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getHistorySize() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        float prevY = ev.getHistoricalY(ev.getHistorySize() - 1);
        float currY = ev.getY();

        // Only pass the event on for an upward swipe of more than 20 px
        if(prevY - currY > 20.0F && currY < prevY) {
            RxBus.getInstance().send(new ActionSwipeEvent());
            return super.dispatchTouchEvent(ev);
        }else {
            // The event is dropped without reaching any child and is reported as not handled.
            return false;
        }
    }
}
