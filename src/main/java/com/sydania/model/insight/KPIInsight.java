/*
 * Holds a list of KPIData for one group id and week as a BaseInsight subtype. Insight declares
 * fields of the same names and types, and this class only stores the values.
 */
package com.sydania.model.insight;

import java.util.List;

public class KPIInsight extends BaseInsight {

    public List<KPIData> data;
    public long groupId;
    public int week;

    public List<KPIData> getData() {
        return data;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getWeek() {
        return week;
    }

    public void setData(List<KPIData> data) {
        this.data = data;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
