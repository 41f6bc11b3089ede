/*
 * One period's answer record: week, answer data, meta and data strings plus an answer count, with
 * getters, setters and a debug string.
 */
package com.sydania.model.insight;

import com.google.gson.annotations.SerializedName;

public class AnswerData {

    public String week;
    /**
     * Read from the JSON key answerdata.
     */
    @SerializedName("answerdata")
    public String answerData;
    public String meta;
    public String data;
    /**
     * Read from the JSON key answer_count; a missing key leaves 0.
     */
    @SerializedName("answer_count")
    public long answerCount;

    public long getAnswerCount() {
        return answerCount;
    }

    public String getAnswerData() {
        return answerData;
    }

    public String getData() {
        return data;
    }

    public String getMeta() {
        return meta;
    }

    public String getWeek() {
        return week;
    }

    public void setAnswerCount(long answerCount) {
        this.answerCount = answerCount;
    }

    public void setAnswerData(String answerData) {
        this.answerData = answerData;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Lists all five fields with strings in single quotes, so week "12" with count 3 and the rest
     * null gives AnswerData{week='12', answerData='null', meta='null', data='null',
     * answerCount=3}.
     */
    @Override
    public String toString() {
        return "AnswerData{" +
                "week='" + week + '\'' +
                ", answerData='" + answerData + '\'' +
                ", meta='" + meta + '\'' +
                ", data='" + data + '\'' +
                ", answerCount=" + answerCount +
                '}';
    }
}
