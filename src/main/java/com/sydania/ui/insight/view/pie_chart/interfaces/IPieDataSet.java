package com.sydania.ui.insight.view.pie_chart.interfaces;

import com.sydania.ui.insight.view.pie_chart.data.PieDataSet;
import com.sydania.ui.insight.view.pie_chart.data.PieEntry;

/**
 * What a pie chart reads from its data set. Lengths of the value lines are fractions of the
 * chart's radius; sizes are in dp.
 */
public interface IPieDataSet {

    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    int getColor(int index);

    float getSliceSpace();

    float getValueLinePart1Length();

    float getValueLinePart2Length();

    int getValueLineColor();

    float getValueTextSize();

    PieDataSet.ValuePosition getXValuePosition();

    PieDataSet.ValuePosition getYValuePosition();
}
