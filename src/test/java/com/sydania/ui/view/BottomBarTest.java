package com.sydania.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sydania.preferences.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.sydania.test.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class BottomBarTest {

    @Test
    public void tapReportsTheTabUnderIt() {
        Context context = RuntimeEnvironment.getApplication();
        int tabs = UserPreferences.get().getContentDisabled() ? 3 : 4;
        BottomBar bar = new BottomBar(context, null);
        List<Integer> clicked = new ArrayList<>();
        bar.setBottomClickListener(clicked::add);
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 50);

        tap(bar, 1);
        tap(bar, 600f / tabs * 1.5f);
        tap(bar, 599);

        assertEquals(Arrays.asList(0, 1, tabs - 1), clicked);
    }

    private static void tap(View view, float x) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 25, 0));
    }
}
