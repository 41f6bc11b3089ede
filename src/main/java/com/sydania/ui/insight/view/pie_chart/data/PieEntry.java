package com.sydania.ui.insight.view.pie_chart.data;

/**
 * A slice's value with its label and the colour the slice is shown in.
 */
public class PieEntry extends Entry {

    private final String label;
    private int color;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
