/*
 * Stores the data for a map-style insight: week labels, two lists of float pairs for average and
 * plot values, label and icon strings for the minimum and maximum of an x and a y side, and an int
 * card background. Every member is a plain accessor with no checks, so the code that fills the
 * object decides whether the list lengths match and which labels go together.
 */
package com.sydania.model.insight;

import com.sydania.utils.Tuple;

import java.util.List;

public class MapInsight extends BaseInsight {

    public List<String> weeks;
    /**
     * Each Tuple pairs two Float values; nothing here ties an entry to a week by index.
     */
    public List<Tuple<Float, Float>> averageValues;
    public List<Tuple<Float, Float>> plotValues;
    /**
     * Eight strings declared on one line; each has its own getter and setter whose name keeps the
     * field's lowercase first letter, such as getxMaxIcon.
     */
    public String xMaxIcon, yMinLabel, xMinIcon, yMaxLabel, xMinLabel, yMinIcon, xMaxLabel, yMaxIcon;
    /**
     * Stored as an int, unlike the String colour fields that FieldInsight and MeterInsight use.
     */
    public int cardBg;

    public List<Tuple<Float, Float>> getAverageValues() {
        return averageValues;
    }

    public int getCardBg() {
        return cardBg;
    }

    public List<Tuple<Float, Float>> getPlotValues() {
        return plotValues;
    }

    public List<String> getWeeks() {
        return weeks;
    }

    public String getxMaxIcon() {
        return xMaxIcon;
    }

    public String getxMaxLabel() {
        return xMaxLabel;
    }

    public String getxMinIcon() {
        return xMinIcon;
    }

    public String getxMinLabel() {
        return xMinLabel;
    }

    public String getyMaxIcon() {
        return yMaxIcon;
    }

    public String getyMaxLabel() {
        return yMaxLabel;
    }

    public String getyMinIcon() {
        return yMinIcon;
    }

    public String getyMinLabel() {
        return yMinLabel;
    }

    public void setAverageValues(List<Tuple<Float, Float>> averageValues) {
        this.averageValues = averageValues;
    }

    public void setCardBg(int cardBg) {
        this.cardBg = cardBg;
    }

    public void setPlotValues(List<Tuple<Float, Float>> plotValues) {
        this.plotValues = plotValues;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }

    public void setxMaxIcon(String xMaxIcon) {
        this.xMaxIcon = xMaxIcon;
    }

    public void setxMaxLabel(String xMaxLabel) {
        this.xMaxLabel = xMaxLabel;
    }

    public void setxMinIcon(String xMinIcon) {
        this.xMinIcon = xMinIcon;
    }

    public void setxMinLabel(String xMinLabel) {
        this.xMinLabel = xMinLabel;
    }

    public void setyMaxIcon(String yMaxIcon) {
        this.yMaxIcon = yMaxIcon;
    }

    public void setyMaxLabel(String yMaxLabel) {
        this.yMaxLabel = yMaxLabel;
    }

    public void setyMinIcon(String yMinIcon) {
        this.yMinIcon = yMinIcon;
    }

    public void setyMinLabel(String yMinLabel) {
        this.yMinLabel = yMinLabel;
    }
}
