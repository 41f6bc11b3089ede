/*
 * Holds one circle-style insight as public fields with plain getters and setters: a colour string,
 * a float percentage, a total answer count and per-answer entries keyed by string. These sit on
 * top of whatever BaseInsight declares.
 */
package com.sydania.model.insight;

import java.util.LinkedHashMap;

public class TopCircleInsight extends BaseInsight {

    public String circleColor;
    public float percent;
    /**
     * A LinkedHashMap, so iteration returns the entries in the order their keys were first
     * inserted.
     */
    public LinkedHashMap<String, TopCircleInsightAnswer> subtitlesData;
    public int totalAnswersCount;

    public String getCircleColor() {
        return circleColor;
    }

    public float getPercent() {
        return percent;
    }

    public LinkedHashMap<String, TopCircleInsightAnswer> getSubtitlesData() {
        return subtitlesData;
    }

    public int getTotalAnswersCount() {
        return totalAnswersCount;
    }

    public void setCircleColor(String circleColor) {
        this.circleColor = circleColor;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setSubtitlesData(LinkedHashMap<String, TopCircleInsightAnswer> subtitlesData) {
        this.subtitlesData = subtitlesData;
    }

    public void setTotalAnswersCount(int totalAnswersCount) {
        this.totalAnswersCount = totalAnswersCount;
    }
}
