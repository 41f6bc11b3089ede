/*
 * Describes a meter-style insight: label, image and colour strings for its minimum and maximum
 * ends, plus a list of MeterWeekModel entries, each holding one week's average and plot values
 * keyed by string.
 */
package com.sydania.model.insight;

import java.util.ArrayList;

public class MeterInsight extends BaseInsight {

    public String minLabel;

    public String maxLabel;

    public String minImage;

    public String maxImage;

    public String minColor;

    public String maxColor;

    /**
     * Declared as ArrayList and null until set. Nothing here sorts or checks the weeks, so readers
     * get them in the list's own order.
     */
    public ArrayList<MeterWeekModel> weeksData;

    public String getMaxColor() {
        return maxColor;
    }

    public String getMaxImage() {
        return maxImage;
    }

    public String getMaxLabel() {
        return maxLabel;
    }

    public String getMinColor() {
        return minColor;
    }

    public String getMinImage() {
        return minImage;
    }

    public String getMinLabel() {
        return minLabel;
    }

    public ArrayList<MeterWeekModel> getWeeksData() {
        return weeksData;
    }

    public void setMaxColor(String maxColor) {
        this.maxColor = maxColor;
    }

    public void setMaxImage(String maxImage) {
        this.maxImage = maxImage;
    }

    public void setMaxLabel(String maxLabel) {
        this.maxLabel = maxLabel;
    }

    public void setMinColor(String minColor) {
        this.minColor = minColor;
    }

    public void setMinImage(String minImage) {
        this.minImage = minImage;
    }

    public void setMinLabel(String minLabel) {
        this.minLabel = minLabel;
    }

    public void setWeeksData(ArrayList<MeterWeekModel> weeksData) {
        this.weeksData = weeksData;
    }
}
