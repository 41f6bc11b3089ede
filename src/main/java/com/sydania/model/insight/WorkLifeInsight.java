/*
 * Holds a work, sleep and free-time split for display. For each of the three parts it keeps a
 * background colour string and an ideal percentage. It also holds a list of per-week actual
 * figures, a separate list of week strings and two display switches. Every field is public and
 * paired with a plain getter and setter, and all of them add to what BaseInsight declares.
 */
package com.sydania.model.insight;

import java.util.List;

public class WorkLifeInsight extends BaseInsight {

    public String freeBackgroundColor;
    /**
     * The three ideal percentages are independent floats; nothing here checks that they add up to
     * 100 or stay within 0 to 100.
     */
    public float idealFreePercent;
    public float idealSleepPercent;
    public float idealWorkPercent;
    /**
     * Starts true, so a fresh instance shows sleep until setShowSleep(false) is called.
     */
    public boolean showSleep = true;
    /**
     * A String rather than a boolean like showSleep.
     */
    public String showLabels;
    public String sleepBackgroundColor;
    /**
     * values and weeks are set separately and never compared, so a reader that pairs them by index
     * must cope with differing sizes.
     */
    public List<WorkLifeInsightWeekData> values;
    public List<String> weeks;
    public String workBackgroundColor;

    public String getFreeBackgroundColor() {
        return freeBackgroundColor;
    }

    public float getIdealFreePercent() {
        return idealFreePercent;
    }

    public float getIdealSleepPercent() {
        return idealSleepPercent;
    }

    public float getIdealWorkPercent() {
        return idealWorkPercent;
    }

    public String getShowLabels() {
        return showLabels;
    }

    public String getSleepBackgroundColor() {
        return sleepBackgroundColor;
    }

    public List<WorkLifeInsightWeekData> getValues() {
        return values;
    }

    public List<String> getWeeks() {
        return weeks;
    }

    public String getWorkBackgroundColor() {
        return workBackgroundColor;
    }

    public boolean isShowSleep() {
        return showSleep;
    }

    public void setFreeBackgroundColor(String freeBackgroundColor) {
        this.freeBackgroundColor = freeBackgroundColor;
    }

    public void setIdealFreePercent(float idealFreePercent) {
        this.idealFreePercent = idealFreePercent;
    }

    public void setIdealSleepPercent(float idealSleepPercent) {
        this.idealSleepPercent = idealSleepPercent;
    }

    public void setIdealWorkPercent(float idealWorkPercent) {
        this.idealWorkPercent = idealWorkPercent;
    }

    public void setShowLabels(String showLabels) {
        this.showLabels = showLabels;
    }

    public void setShowSleep(boolean showSleep) {
        this.showSleep = showSleep;
    }

    public void setSleepBackgroundColor(String sleepBackgroundColor) {
        this.sleepBackgroundColor = sleepBackgroundColor;
    }

    public void setValues(List<WorkLifeInsightWeekData> values) {
        this.values = values;
    }

    public void setWeeks(List<String> weeks) {
        this.weeks = weeks;
    }

    public void setWorkBackgroundColor(String workBackgroundColor) {
        this.workBackgroundColor = workBackgroundColor;
    }
}
