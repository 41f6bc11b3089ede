package com.sydania.ui.insight.view.pie_chart.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets a chart draws, and whether their values are written next to them.
 */
public class ChartData<T> {

    private final List<T> dataSets = new ArrayList<>();
    private boolean drawValues = true;

    protected ChartData(List<T> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
