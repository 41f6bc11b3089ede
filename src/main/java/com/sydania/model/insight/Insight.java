/*
 * Models one insight record as Gson reads it, with @SerializedName renaming the avgAnswers,
 * rawAnswers, appearTime and contents keys, beside fields that hold parsed forms of those values.
 * The raw JsonElement answer payloads sit next to TreeMap fields for per-week average and plot
 * data, and the raw appearTime string sits next to a Date. Only the setters fill the parsed
 * fields, so setAppearTime must run before getAppearTime returns a value or isNewInsight can work.
 * answersSpecificData can hold any BaseInsight subclass in this package, such as FieldInsight or
 * MeterInsight.
 */
package com.sydania.model.insight;

import com.sydania.model.question.BoostedQuestion;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class Insight {

    public static final String RESPONSE_RATE = "response_rate";
    public static final String KPI = "kpi";
    public static final String INSIGHT = "insight";
    /**
     * Three days in milliseconds: 1000*60*60*24 = 86,400,000 still fits in an int, and the
     * trailing 3L makes the last step long, giving 259,200,000.
     */
    public static final long APPEAR_TIME = 1000 * 60 * 60 * 24 * 3L;          // 3 days
    public long targetId;
    public BoostedQuestion question;
    /**
     * Gson reads the JSON key avgAnswers into this field and leaves it as an unparsed JsonElement;
     * avgAnswersData is a separate field that only its setter fills.
     */
    @SerializedName("avgAnswers")
    public JsonElement avgAnswersJson;
    /**
     * The JSON key rawAnswers lands here; plotAnswersData is filled separately, through its
     * setter.
     */
    @SerializedName("rawAnswers")
    public JsonElement plotAnswersJson;
    /**
     * A TreeMap keeps its week keys in ascending String order, so plain numeric keys sort as text:
     * "10" comes before "9".
     */
    public TreeMap<String, List<AnswerData>> avgAnswersData;                     // simple avg line data for each week
    public TreeMap<String, List<PlotAnswerData>> plotAnswersData;         // plot answer data for each week
    public int week;
    public String scope;
    public Integer trend;
    public String analysis;
    public String analysisIcon;
    /**
     * The appearTime value stays a String here. appearTimestamp is a separate Date that only
     * setAppearTime fills, and getAppearTime returns that Date, not this string.
     */
    @SerializedName("appearTime")
    public String rawAppearTime;
    public Date appearTimestamp;
    public String id;
    public String name;
    @Type
    public String type;
    public Float value;
    /**
     * Typed as the base class, so a caller must cast it to the matching subclass before reading
     * chart-specific fields.
     */
    public BaseInsight answersSpecificData;
    public List<KPIData> data;
    public long groupId;
    public String groupName;

    public InsightParameter parameters;

    /**
     * Filled from the JSON key contents.
     */
    @SerializedName("contents")
    public ActionContent actionContent;

    public ActionContent getActionContent() {
        return actionContent;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAnalysisIcon() {
        return analysisIcon;
    }

    public BaseInsight getAnswersSpecificData() {
        return answersSpecificData;
    }

    /**
     * Returns the parsed Date, which is null until setAppearTime has been called.
     */
    public Date getAppearTime() {
        return appearTimestamp;
    }

    public TreeMap<String, List<AnswerData>> getAvgAnswersData() {
        return avgAnswersData;
    }

    public JsonElement getAvgAnswersJson() {
        return avgAnswersJson;
    }

    public List<KPIData> getData() {
        return data;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public InsightParameter getParameters() {
        return parameters;
    }

    public TreeMap<String, List<PlotAnswerData>> getPlotAnswersData() {
        return plotAnswersData;
    }

    public JsonElement getPlotAnswersJson() {
        return plotAnswersJson;
    }

    public BoostedQuestion getQuestion() {
        return question;
    }

    public String getRawAppearTime() {
        return rawAppearTime;
    }

    public String getScope() {
        return scope;
    }

    public long getTargetId() {
        return targetId;
    }

    public Integer getTrend() {
        return trend;
    }

    public String getType() {
        return type;
    }

    public Float getValue() {
        return value;
    }

    public int getWeek() {
        return week;
    }

    /**
     * Returns true when there is no action content, when its knowledge list is null, or when that
     * list has no entries.
     */
    public boolean isActionContentEmpty() {
        return (actionContent == null
                || actionContent.getKnowledgeContents() == null
                || actionContent.getKnowledgeContents().size() <= 0);
    }

    /**
     * Math.abs makes the window symmetric, so a timestamp up to three days in the past or in the
     * future counts as new. Example: 2 days ago gives 172,800,000 < 259,200,000, so the result is
     * true, and 4 days gives false. If appearTimestamp was never set, the call throws
     * NullPointerException.
     */
    public boolean isNewInsight() {
        return Math.abs(System.currentTimeMillis() - appearTimestamp.getTime()) < Insight.APPEAR_TIME;
    }

    public void setActionContent(ActionContent actionContent) {
        this.actionContent = actionContent;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnalysisIcon(String analysisIcon) {
        this.analysisIcon = analysisIcon;
    }

    public void setAnswersSpecificData(BaseInsight answersSpecificData) {
        this.answersSpecificData = answersSpecificData;
    }

    /**
     * Sets only appearTimestamp and leaves rawAppearTime unchanged.
     */
    public void setAppearTime(Date appearTime) {
        this.appearTimestamp = appearTime;
    }

    public void setAvgAnswersData(TreeMap<String, List<AnswerData>> avgAnswersData) {
        this.avgAnswersData = avgAnswersData;
    }

    public void setAvgAnswersJson(JsonElement avgAnswersJson) {
        this.avgAnswersJson = avgAnswersJson;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParameters(InsightParameter parameters) {
        this.parameters = parameters;
    }

    public void setPlotAnswersData(TreeMap<String, List<PlotAnswerData>> plotAnswersData) {
        this.plotAnswersData = plotAnswersData;
    }

    public void setPlotAnswersJson(JsonElement plotAnswersJson) {
        this.plotAnswersJson = plotAnswersJson;
    }

    public void setQuestion(BoostedQuestion question) {
        this.question = question;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only targetId, so insights with different ids or types print the same when they share
     * a target.
     */
    @Override
    public String toString() {
        return "Insight{" +
                "targetId=" + targetId +
                '}';
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
