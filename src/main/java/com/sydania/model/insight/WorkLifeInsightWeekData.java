/*
 * Holds one week of actual work, sleep and free-time figures: a float percentage and a string
 * value for each part, as public fields with plain getters and setters.
 */
package com.sydania.model.insight;

public class WorkLifeInsightWeekData {
    /**
     * The percentages are separate floats, with no check that they sum to 100 or stay within any
     * range.
     */
    public float currentWorkPercent;
    public float currentSleepPercent;
    public float currentFreePercent;
    /**
     * The string values are stored as given alongside the percentages; nothing here derives one
     * from the other.
     */
    public String currentWorkValue;
    public String currentSleepValue;
    public String currentFreeValue;

    public float getCurrentFreePercent() {
        return currentFreePercent;
    }

    public String getCurrentFreeValue() {
        return currentFreeValue;
    }

    public float getCurrentSleepPercent() {
        return currentSleepPercent;
    }

    public String getCurrentSleepValue() {
        return currentSleepValue;
    }

    public float getCurrentWorkPercent() {
        return currentWorkPercent;
    }

    public String getCurrentWorkValue() {
        return currentWorkValue;
    }

    public void setCurrentFreePercent(float currentFreePercent) {
        this.currentFreePercent = currentFreePercent;
    }

    public void setCurrentFreeValue(String currentFreeValue) {
        this.currentFreeValue = currentFreeValue;
    }

    public void setCurrentSleepPercent(float currentSleepPercent) {
        this.currentSleepPercent = currentSleepPercent;
    }

    public void setCurrentSleepValue(String currentSleepValue) {
        this.currentSleepValue = currentSleepValue;
    }

    public void setCurrentWorkPercent(float currentWorkPercent) {
        this.currentWorkPercent = currentWorkPercent;
    }

    public void setCurrentWorkValue(String currentWorkValue) {
        this.currentWorkValue = currentWorkValue;
    }
}
