/*
 * Stores a super-binary insight as week labels, a list of float pairs, and min and max colour
 * strings. weeks and values are separate lists, so any pairing by index is left to the code that
 * fills them.
 */
package com.sydania.model.insight;

import com.sydania.utils.Tuple;

import java.util.List;

public class SuperBinaryInsight extends BaseInsight {

    public String minColor;

    public String maxColor;

    public List<String> weeks;

    public List<Tuple<Float, Float>> values;

    public String getMaxColor() {
        return maxColor;
    }

    public String getMinColor() {
        return minColor;
    }

    public List<Tuple<Float, Float>> getValues() {
        return values;
    }

    public List<String> getWeeks() {
        return weeks;
    }

    public void setMaxColor(String maxColor) {
        this.maxColor = maxColor;
    }

    public void setMinColor(String minColor) {
        this.minColor = minColor;
    }

    public void setValues(List<Tuple<Float, Float>> values) {
        this.values = values;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }
}
