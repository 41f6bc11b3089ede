package com.sydania.ui.insight.view.pie_chart.listener;

import android.view.MotionEvent;

import com.sydania.ui.insight.view.pie_chart.data.Entry;
import com.sydania.ui.insight.view.pie_chart.highlight.Highlight;

/**
 * Told when a tap selects a slice (with the tap that did it), or lands off the chart.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h, MotionEvent me);

    void onNothingSelected();
}
