/*
 * Insight built around two labelled ends, each with a label and an image, plus week labels,
 * average values and plotted values as nested float lists. Two ints, minIncrement and
 * maxIncrement, start at 0 and 100. All fields are set independently through setters.
 */
package com.sydania.model.insight;

import java.util.List;

public class DistanceInsight extends BaseInsight{

    public String minLabel;
    public String maxLabel;
    public String minImage;
    public String maxImage;
    /**
     * These defaults give a 0 to 100 pair when no setter is called; nothing checks that
     * minIncrement stays below maxIncrement.
     */
    public int minIncrement = 0;
    public int maxIncrement = 100;
    public List<String> weeks;
    public List<Float> averageValues;
    /**
     * Nested lists of floats; the class does not tie their count to weeks or averageValues.
     */
    public List<List<Float>> plotValues;

    public List<Float> getAverageValues() {
        return averageValues;
    }

    public String getMaxImage() {
        return maxImage;
    }

    public String getMaxLabel() {
        return maxLabel;
    }

    public String getMinImage() {
        return minImage;
    }

    public String getMinLabel() {
        return minLabel;
    }

    public List<List<Float>> getPlotValues() {
        return plotValues;
    }

    public List<String> getWeeks() {
        return weeks;
    }

    public int getMaxIncrement() {
        return maxIncrement;
    }

    public int getMinIncrement() {
        return minIncrement;
    }

    public void setAverageValues(List<Float> averageValues) {
        this.averageValues = averageValues;
    }

    public void setMaxImage(String maxImage) {
        this.maxImage = maxImage;
    }

    public void setMaxLabel(String maxLabel) {
        this.maxLabel = maxLabel;
    }

    public void setMinImage(String minImage) {
        this.minImage = minImage;
    }

    public void setMinLabel(String minLabel) {
        this.minLabel = minLabel;
    }

    public void setPlotValues(List<List<Float>> plotValues) {
        this.plotValues = plotValues;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }

    public void setMaxIncrement(int maxIncrement) {
        this.maxIncrement = maxIncrement;
    }

    public void setMinIncrement(int minIncrement) {
        this.minIncrement = minIncrement;
    }
}
