/*
 * Reaction data for one insight, identified by insightId: a summary map and a weights map, both
 * integer to integer, plus the user's own personal value.
 */
package com.sydania.model;

import java.util.Map;

public class Reaction {

	public String insightId;
    public Map<Integer, Integer> summary;
    /**
     * No setter exists for personal; it is written only through the public field and defaults to
     * 0.
     */
    public int personal;
    public Map<Integer, Integer> weights;

    public Reaction() {
    }

    public String getInsightId() {
        return insightId;
    }

    public int getPersonal() {
        return personal;
    }

    public Map<Integer, Integer> getSummary() {
        return summary;
    }

    public Map<Integer, Integer> getWeights() {
        return weights;
    }

    public void setInsightId(String insightId) {
        this.insightId = insightId;
    }

    public void setSummary(Map<Integer, Integer> summary) {
        this.summary = summary;
    }

    public void setWeights(Map<Integer, Integer> weights) {
        this.weights = weights;
    }
}
