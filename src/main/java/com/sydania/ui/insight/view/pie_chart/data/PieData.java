package com.sydania.ui.insight.view.pie_chart.data;

import com.sydania.ui.insight.view.pie_chart.interfaces.IPieDataSet;

import java.util.Collections;

/**
 * Data of a pie chart: a single data set.
 */
public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
