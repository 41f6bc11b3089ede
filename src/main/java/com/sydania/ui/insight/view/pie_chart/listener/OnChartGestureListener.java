package com.sydania.ui.insight.view.pie_chart.listener;

import android.view.MotionEvent;

/**
 * Told of every tap on the chart, before the tap selects a slice.
 */
public interface OnChartGestureListener {

    void onChartSingleTapped(MotionEvent me);
}
