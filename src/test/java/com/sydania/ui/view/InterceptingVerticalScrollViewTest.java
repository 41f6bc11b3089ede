package com.sydania.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptingVerticalScrollViewTest {

    private final List<String> events = new ArrayList<>();

    @Test
    public void reportsReachingAndLeavingTheEdges() {
        Context context = RuntimeEnvironment.getApplication();
        InterceptingVerticalScrollView scroll = new InterceptingVerticalScrollView(context, null);
        View content = new View(context);
        content.setMinimumHeight(300);
        scroll.addView(content);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 100);
        scroll.setScrollStateListener(new InterceptingVerticalScrollView.IScrollStateListener() {
            @Override
            public void onAnyScroll() {
            }

            @Override
            public void onScrollMostTop() {
                events.add("top");
            }

            @Override
            public void onScrollMostBottom() {
                events.add("bottom");
            }

            @Override
            public void onScrollFromMostTop() {
                events.add("fromTop");
            }

            @Override
            public void onScrollFromMostBottom() {
                events.add("fromBottom");
            }
        });

        scroll.scrollTo(0, 50);
        scroll.scrollTo(0, 120);
        scroll.scrollTo(0, 200);
        scroll.scrollTo(0, 150);
        scroll.scrollTo(0, 0);

        assertEquals(Arrays.asList("fromTop", "bottom", "fromBottom", "top"), events);
    }
}
