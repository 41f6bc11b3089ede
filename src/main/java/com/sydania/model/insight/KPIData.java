package com.sydania.model.insight;

/**
 * One KPI of a KPI insight: its name and image, the balanced value (a fraction) and the trend
 * (1, 0 or -1). An NPS KPI is drawn as a chart.
 */
public class KPIData {

    public String name;
    public String image;
    public Float balancedValue;
    public Integer trend;
    public boolean isNps;
}
