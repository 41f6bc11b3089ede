package com.sydania.ui.insight.view.pie_chart.data;

/**
 * One value of a chart.
 */
public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
