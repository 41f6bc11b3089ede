package com.sydania.ui.component.loading;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullRefreshLayoutTest {

    private int refreshes;

    @Test
    public void refreshesOnlyWhenPulledPastTheRefreshOffset() {
        Context context = RuntimeEnvironment.getApplication();
        PullRefreshLayout layout = new PullRefreshLayout(context, null);
        layout.addView(new View(context));
        // Refresh offset: 10 + 40 (spinner, mdpi) + 10 = 60 px; the target moves half the
        // finger's distance.
        layout.setTopMargin(10);
        layout.setOnRefreshListener(() -> refreshes++);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 600);

        pull(layout, 110);
        assertEquals(0, refreshes);
        pull(layout, 130);
        assertEquals(1, refreshes);
    }

    private static void pull(View view, float distance) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 100 + distance / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 100, 100 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, 100, 100 + distance, 0));
    }
}
