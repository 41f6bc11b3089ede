/*
 * Holds slider-insight data as a list of statements, each with its own per-week average and plot
 * values, plus an increment range and label strings for yes, no, not sure and an empty week.
 */
package com.sydania.model.insight;

import java.util.List;

public class SliderInsight extends BaseInsight {

    public List<StatementWithWeeksData> statementsWithWeeksData;

    /**
     * The range is 0 to 100 until something sets it; each setter changes one end on its own and
     * does not compare it with the other.
     */
    public int minIncrement = 0;

    public int maxIncrement = 100;

    /**
     * The four label strings have no defaults, so each stays null until it is set.
     */
    public String yesLabel;
    public String noLabel;
    public String notSureLabel;
    public String emptyWeek;

    public String getEmptyWeek() {
        return emptyWeek;
    }

    public int getMaxIncrement() {
        return maxIncrement;
    }

    public int getMinIncrement() {
        return minIncrement;
    }

    public String getNoLabel() {
        return noLabel;
    }

    public String getNotSureLabel() {
        return notSureLabel;
    }

    public List<StatementWithWeeksData> getStatementsWithWeeksData() {
        return statementsWithWeeksData;
    }

    public String getYesLabel() {
        return yesLabel;
    }

    public void setEmptyWeek(String emptyWeek) {
        this.emptyWeek = emptyWeek;
    }

    public void setMaxIncrement(int maxIncrement) {
        this.maxIncrement = maxIncrement;
    }

    public void setMinIncrement(int minIncrement) {
        this.minIncrement = minIncrement;
    }

    public void setNoLabel(String noLabel) {
        this.noLabel = noLabel;
    }

    public void setNotSureLabel(String notSureLabel) {
        this.notSureLabel = notSureLabel;
    }

    public void setStatementsWithWeeksData(List<StatementWithWeeksData> statementsWithWeeksData) {
        this.statementsWithWeeksData = statementsWithWeeksData;
    }

    public void setYesLabel(String yesLabel) {
        this.yesLabel = yesLabel;
    }
}
