/*
 * Bundles a list of Insight objects with several maps from group id to group name, and can tell
 * whether any insight targets a given group. Only groupNotEmpty has logic; the other members store
 * and return what they are given, and insights has a getter but no setter.
 */
package com.sydania.model.insight;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsightData {

    public List<Long> insightGroups;
    public HashMap<Long, String> insightGroupPairs;
    public Map<Long, String> filteredGroups;
    public Map<Long, String> groups;
    public List<Insight> insights;

    public Map<Long, String> getFilteredGroups() {
        return filteredGroups;
    }

    public Map<Long, String> getGroups() {
        return groups;
    }

    public HashMap<Long, String> getInsightGroupPairs() {
        return insightGroupPairs;
    }

    public List<Long> getInsightGroups() {
        return insightGroups;
    }

    public List<Insight> getInsights() {
        return insights;
    }

    /**
     * Scans insights in order and returns true at the first one whose targetId equals groupId. A
     * null list gives false, and a targetId of 0 never matches, so groupNotEmpty(0) always returns
     * false.
     */
    public boolean groupNotEmpty(long groupId) {
        if (insights != null) {
            for (Insight insight : insights) {
                if (insight.getTargetId() != 0 && insight.getTargetId() == groupId) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setFilteredGroups(Map<Long, String> filteredGroups) {
        this.filteredGroups = filteredGroups;
    }

    public void setGroups(Map<Long, String> groups) {
        this.groups = groups;
    }

    public void setInsightGroupPairs(HashMap<Long, String> insightGroupPairs) {
        this.insightGroupPairs = insightGroupPairs;
    }

    public void setInsightGroups(List<Long> insightGroups) {
        this.insightGroups = insightGroups;
    }
}
