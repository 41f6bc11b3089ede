package com.sydania.ui.insight.view.pie_chart;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sydania.ui.insight.view.pie_chart.data.Entry;
import com.sydania.ui.insight.view.pie_chart.data.PieData;
import com.sydania.ui.insight.view.pie_chart.data.PieDataSet;
import com.sydania.ui.insight.view.pie_chart.data.PieEntry;
import com.sydania.ui.insight.view.pie_chart.highlight.Highlight;
import com.sydania.ui.insight.view.pie_chart.listener.OnChartValueSelectedListener;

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
public class PieChartTest {

    private final List<String> selections = new ArrayList<>();

    @Test
    public void tapSelectsTheSliceUnderIt() {
        CustomPieChart chart = new CustomPieChart(RuntimeEnvironment.getApplication());
        // "a" takes the quarter from twelve to three o'clock, "b" the rest.
        chart.setData(new PieData(new PieDataSet(new ArrayList<>(Arrays.asList(
                new PieEntry(25f, "a"), new PieEntry(75f, "b"))), "set")));
        chart.setHoleRadius(50f);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h, MotionEvent me) {
                selections.add(((PieEntry) e).getLabel());
            }

            @Override
            public void onNothingSelected() {
                selections.add("none");
            }
        });
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 400);
        float r = chart.getRadius();

        tap(chart, 200 + r * 0.6f, 200 - r * 0.6f);   // upper right
        tap(chart, 200 + r * 0.6f, 200 + r * 0.6f);   // lower right
        tap(chart, 200 - r * 0.6f, 200 - r * 0.6f);   // upper left
        tap(chart, 200 + 10, 200 - 20);               // in the hole, upper right
        tap(chart, 200 + r + 10, 200);                // off the chart

        assertEquals(Arrays.asList("a", "b", "b", "a", "none"), selections);
    }

    private static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
