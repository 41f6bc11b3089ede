/*
 * Energy insight: min and max color strings plus a list of StatementWithWeeksData entries in
 * energyInsightBatteriesData, on top of the BaseInsight fields.
 */
package com.sydania.model.insight;

import java.util.List;

public class EnergyInsight extends BaseInsight{

    public String minColor;
    public String maxColor;
    /**
     * The getter and setter hand over the list itself, so changes a caller makes to it are seen
     * here.
     */
    public List<StatementWithWeeksData> energyInsightBatteriesData;

    public List<StatementWithWeeksData> getEnergyInsightBatteriesData() {
        return energyInsightBatteriesData;
    }

    public String getMaxColor() {
        return maxColor;
    }

    public String getMinColor() {
        return minColor;
    }

    public void setEnergyInsightBatteriesData(List<StatementWithWeeksData> energyInsightBatteriesData) {
        this.energyInsightBatteriesData = energyInsightBatteriesData;
    }

    public void setMaxColor(String maxColor) {
        this.maxColor = maxColor;
    }

    public void setMinColor(String minColor) {
        this.minColor = minColor;
    }
}
