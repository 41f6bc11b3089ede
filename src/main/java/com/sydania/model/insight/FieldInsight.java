/*
 * Holds the data for one field-style insight: a ball count, an enabled and a disabled colour
 * string, and a list of per-week entries. It extends BaseInsight and adds only plain accessors.
 */
package com.sydania.model.insight;

import java.util.List;

public class FieldInsight extends BaseInsight {

    public int ballsCount;

    public String enabledColor;

    public String disabledColor;

    /**
     * Each element is one FieldInsightWeekData. The list stays null until it is set, since no
     * default list is created.
     */
    public List<FieldInsightWeekData> values;

    public int getBallsCount() {
        return ballsCount;
    }

    public String getDisabledColor() {
        return disabledColor;
    }

    public String getEnabledColor() {
        return enabledColor;
    }

    public List<FieldInsightWeekData> getValues() {
        return values;
    }

    public void setBallsCount(int ballsCount) {
        this.ballsCount = ballsCount;
    }

    public void setDisabledColor(String disabledColor) {
        this.disabledColor = disabledColor;
    }

    public void setEnabledColor(String enabledColor) {
        this.enabledColor = enabledColor;
    }

    public void setValues(List<FieldInsightWeekData> values) {
        this.values = values;
    }
}
