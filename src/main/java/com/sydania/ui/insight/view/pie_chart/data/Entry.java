package com.sydania.ui.insight.view.pie_chart.data;

import android.os.Parcel;

/**
 * One value of a chart.
 */
public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public Entry(Parcel in) {
        this.y = in.readFloat();
    }

    public float getY() {
        return y;
    }
}
