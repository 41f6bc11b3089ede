/*
 * Holds one week of meter data: a week label, a LinkedHashMap of average floats keyed by string,
 * and a HashMap of float lists keyed by string.
 */
package com.sydania.model.insight;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MeterWeekModel {
    public String week;

    /**
     * LinkedHashMap keeps its keys in insertion order; plotValues is a HashMap, whose iteration
     * order is unspecified.
     */
    public LinkedHashMap<String, Float> averageValues;

    public HashMap<String, List<Float>> plotValues;

    public LinkedHashMap<String, Float> getAverageValues() {
        return averageValues;
    }

    public HashMap<String, List<Float>> getPlotValues() {
        return plotValues;
    }

    public String getWeek() {
        return week;
    }

    public void setAverageValues(LinkedHashMap<String, Float> averageValues) {
        this.averageValues = averageValues;
    }

    public void setPlotValues(HashMap<String, List<Float>> plotValues) {
        this.plotValues = plotValues;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
