/*
 * Filters touch events for this FlexboxLayout. Events with no historical samples reach the
 * children as usual. Any other event reaches them only after an upward step of more than 20 px,
 * which also posts an ActionSwipeEvent on the RxBus.
 */
package com.sydania.ui.insight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sydania.api.event.ActionSwipeEvent;
import com.sydania.api.event.RxBus;
import com.google.android.flexbox.FlexboxLayout;

public class CustomFlexBoxView extends FlexboxLayout {

    public CustomFlexBoxView(Context context) {
        super(context);
    }

    public CustomFlexBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFlexBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getHistorySize() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        // Comparing with the last historical sample measures only the latest step of the gesture,
        // so a slow swipe may post no event at all.
        float prevY = ev.getHistoricalY(ev.getHistorySize() - 1);
        float currY = ev.getY();

        // Only pass the event on for an upward swipe of more than 20 px
        if(prevY - currY > 20.0F && currY < prevY) {
            RxBus.getInstance().send(new ActionSwipeEvent());
            return super.dispatchTouchEvent(ev);
        }else {
            return false;
        }
    }
}
