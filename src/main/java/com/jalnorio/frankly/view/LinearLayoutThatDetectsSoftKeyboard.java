/*
 * A LinearLayout that, on every measure pass, estimates how much of the screen is covered below it
 * and tells a listener whether the soft keyboard looks shown. It subtracts the visible frame's top
 * and the height it is offered from the display height.
 */
package com.jalnorio.frankly.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

    public interface Listener {

        void onSoftKeyboardShown(boolean isShowing);

    }

    public Listener listener;
    public Rect visibleFrame = new Rect();

    public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // The context must be an Activity; any other context fails this cast.
        final Activity activity = (Activity) getContext();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        final int currentVisibleHeight = visibleFrame.top;
        int displayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // For example, 1920 - 72 - 1000 = 848, which is reported as shown.
        int diff = displayHeight - currentVisibleHeight - proposedHeight;
        // This runs on every measure pass, so the listener can be called many times with the same
        // value.
        if (null != listener) {
            // the keyboard counts as shown when more than 128 pixels are covered
            listener.onSoftKeyboardShown(diff > 128);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

}
