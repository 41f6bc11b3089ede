package com.sydania.ui.insight.view.pie_chart.data;

import android.graphics.Color;

import com.sydania.ui.insight.view.pie_chart.interfaces.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices of a pie with their drawing settings. Slice i takes colour i of the colour list,
 * which starts over when it is shorter than the entries.
 */
public class PieDataSet implements IPieDataSet {

    /**
     * Where a slice's label (x) or value (y) is written: on the slice, or outside it at the end of
     * a value line.
     */
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = Color.BLACK;
    private float valueTextSize = 13f;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.GRAY);
    }

    /**
     * The entries here carry no icons, so there is nothing to switch on or off.
     */
    public void setDrawIcons(boolean drawIcons) {
    }

    public void setSliceSpace(float sliceSpaceDp) {
        this.sliceSpace = sliceSpaceDp;
    }

    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        this.valueLinePart2Length = length;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    public void setXValuePosition(ValuePosition position) {
        this.xValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public float getSliceSpace() {
        return sliceSpace;
    }

    @Override
    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    @Override
    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    @Override
    public int getValueLineColor() {
        return valueLineColor;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}
