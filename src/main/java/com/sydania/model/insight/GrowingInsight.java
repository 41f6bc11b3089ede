/*
 * Stores a series for a growing-style insight: week labels, a flat list of average floats, a
 * nested list of plot floats, an image URL and a min/max increment range. It adds only plain
 * accessors to BaseInsight.
 */
package com.sydania.model.insight;

import java.util.List;

public class GrowingInsight extends BaseInsight {

    public List<String> weeks;

    public List<Float> averageValues;

    /**
     * Each inner list holds the floats for one position of the outer list; the class does not
     * check that its size matches weeks or averageValues.
     */
    public List<List<Float>> plotValues;

    public String imageUrl;

    /**
     * The range is 0 to 100 until something sets it; each setter replaces one end on its own, and
     * neither compares the two ends.
     */
    public int minIncrement = 0;

    public int maxIncrement = 100;

    public List<Float> getAverageValues() {
        return averageValues;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxIncrement() {
        return maxIncrement;
    }

    public int getMinIncrement() {
        return minIncrement;
    }

    public List<List<Float>> getPlotValues() {
        return plotValues;
    }

    public List<String> getWeeks() {
        return weeks;
    }

    public void setAverageValues(List<Float> averageValues) {
        this.averageValues = averageValues;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxIncrement(int maxIncrement) {
        this.maxIncrement = maxIncrement;
    }

    public void setMinIncrement(int minIncrement) {
        this.minIncrement = minIncrement;
    }

    public void setPlotValues(List<List<Float>> plotValues) {
        this.plotValues = plotValues;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }
}
