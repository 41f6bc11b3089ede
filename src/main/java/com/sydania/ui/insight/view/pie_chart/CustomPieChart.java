package com.sydania.ui.insight.view.pie_chart;

import android.content.Context;

/**
 * The pie chart the insight views build in code.
 */
public class CustomPieChart extends PieChart {

    public CustomPieChart(Context context) {
        super(context);
    }
}
