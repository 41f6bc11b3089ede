package com.sydania.ui.insight.view.pie_chart.highlight;

/**
 * A selected slice, by its index in the data set.
 */
public class Highlight {

    private final int index;

    public Highlight(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
