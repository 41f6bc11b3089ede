package com.sydania.ui.insight.actions;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeRevealLayoutTest {

    @Test
    public void dragRevealsTheHiddenChildUnlessLocked() {
        Context context = RuntimeEnvironment.getApplication();
        SwipeRevealLayout row = new SwipeRevealLayout(context, null);
        row.addView(new View(context), new FrameLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
        View front = new View(context);
        row.addView(front, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 80);

        drag(row);
        // The front follows the finger until the hidden child (100 px) is fully shown.
        assertEquals(-100f, front.getTranslationX(), 0f);

        front.setTranslationX(0);
        row.dragLock(true);
        drag(row);
        assertEquals(0f, front.getTranslationX(), 0f);
    }

    private static void drag(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 250, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 200, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100, 40, 0));
    }
}
