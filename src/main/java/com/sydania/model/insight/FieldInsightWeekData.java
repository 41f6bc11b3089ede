/*
 * Pairs a week label with that week's list of string-to-float tuples, and is the element type of
 * FieldInsight.values; plain accessors only.
 */
package com.sydania.model.insight;

import com.sydania.utils.Tuple;

import java.util.List;

public class FieldInsightWeekData {

    public String week;

    public List<Tuple<String, Float>> weekValues;

    public String getWeek() {
        return week;
    }

    public List<Tuple<String, Float>> getWeekValues() {
        return weekValues;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWeekValues(List<Tuple<String, Float>> weekValues) {
        this.weekValues = weekValues;
    }
}
