/*
 * Groups one statement title with two lists of tuples: each average entry pairs a string with one
 * float, and each plot entry pairs a string with a list of floats.
 */
package com.sydania.model.insight;

import com.sydania.utils.Tuple;

import java.util.List;

public class StatementWithWeeksData {

    public String statementTitle;

    public List<Tuple<String, Float>> avgWeeksValues;

    /**
     * A list of tuples rather than a map, so entries keep the list's order and the same string key
     * may appear more than once.
     */
    public List<Tuple<String, List<Float>>> plotWeeksValues;

    public List<Tuple<String, Float>> getAvgWeeksValues() {
        return avgWeeksValues;
    }

    public List<Tuple<String, List<Float>>> getPlotWeeksValues() {
        return plotWeeksValues;
    }

    public String getStatementTitle() {
        return statementTitle;
    }

    public void setAvgWeeksValues(List<Tuple<String, Float>> avgWeeksValues) {
        this.avgWeeksValues = avgWeeksValues;
    }

    public void setPlotWeeksValues(List<Tuple<String, List<Float>>> plotWeeksValues) {
        this.plotWeeksValues = plotWeeksValues;
    }

    public void setStatementTitle(String statementTitle) {
        this.statementTitle = statementTitle;
    }
}
