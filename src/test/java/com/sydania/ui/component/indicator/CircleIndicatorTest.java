package com.sydania.ui.component.indicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleIndicatorTest {

    @Test
    public void rowSlidesToKeepTheCurrentPageInView() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 10;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        CircleIndicator indicator = new CircleIndicator(context, null);
        indicator.setViewPager(pager, 10);
        // A dot step of 8 (two radii at mdpi) + 12 = 20 px.
        indicator.setDotMargin(12);

        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Page 6 would be the row's last visible dot, with pages beyond it: the row slides by one.
        assertEquals(-20, indicator.getStartPosX());

        pager.setCurrentItem(9, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Seven dots are shown, so the row has slid by three dots to show the last page.
        assertEquals(-60, indicator.getStartPosX());

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, indicator.getStartPosX());
    }
}
