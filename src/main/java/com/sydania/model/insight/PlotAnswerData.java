package com.sydania.model.insight;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One raw answer of a plot insight: its value, and for statement questions the value per
 * statement.
 */
public class PlotAnswerData {

    @SerializedName("answerdata")
    public String answerData;
    @SerializedName("metadata")
    public Map<String, String> metaData;

    public String getAnswerData() {
        return answerData;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }
}
