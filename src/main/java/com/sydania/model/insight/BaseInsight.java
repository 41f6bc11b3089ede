/*
 * Fields shared by the insight models: an error flag, background color, question and insight
 * titles, a group, a date range and a pair of week labels. Dates can be set as Date objects or as
 * strings parsed with DateUtils.YYYY_MM_DD. getDuration formats both ends into one range string.
 */
package com.sydania.model.insight;

import com.sydania.utils.DateUtils;
import com.sydania.utils.Tuple;

import java.util.Date;

public class BaseInsight {

    public boolean isErrorInsight = false;
    public String bgColor;
    public String questionTitle;
    public String insightTitle;
    public String group;
    public Date startDate;
    public Date endDate;
    /**
     * Held separately from startDate and endDate; setting the dates does not update it.
     */
    public Tuple<String, String> weeksRange;

    public boolean isErrorInsight() {
        return isErrorInsight;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getInsightTitle() {
        return insightTitle;
    }

    public String getGroup() {
        return group;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Tuple<String, String> getWeeksRange() {
        return weeksRange;
    }

    public void setErrorInsight(boolean errorInsight) {
        isErrorInsight = errorInsight;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setInsightTitle(String insightTitle) {
        this.insightTitle = insightTitle;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setWeeksRange(Tuple<String, String> weeksRange) {
        this.weeksRange = weeksRange;
    }

    /**
     * Parses the string with the YYYY_MM_DD pattern through DateUtils. Both setStartDate overloads
     * accept null, so a bare null argument does not compile without a cast.
     */
    public void setStartDate(String startDate) {
        this.startDate = DateUtils.stringToDate(startDate, DateUtils.YYYY_MM_DD);
    }

    public void setEndDate(String endDate) {
        this.endDate = DateUtils.stringToDate(endDate, DateUtils.YYYY_MM_DD);
    }

    /**
     * Formats startDate and endDate with the same pattern and joins them with " - ", so pattern
     * "dd.MM" gives a result like "01.03 - 07.03".
     */
    public String getDuration (String format) {
        return DateUtils.dateToString(startDate, format) + " - " + DateUtils.dateToString(endDate, format);
    }

}
