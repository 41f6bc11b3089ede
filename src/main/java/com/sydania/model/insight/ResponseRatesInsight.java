package com.sydania.model.insight;

/**
 * The share of the group that answered in a week (value is a fraction), with its trend.
 */
public class ResponseRatesInsight extends BaseInsight {

    public Float value;
    public Integer trend;
    public int week;

    public Float getValue() {
        return value;
    }

    public Integer getTrend() {
        return trend;
    }

    public int getWeek() {
        return week;
    }
}
