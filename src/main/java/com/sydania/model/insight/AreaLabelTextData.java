/*
 * One row of a text-based area-label insight: a title and (String, Float) tuples of statement
 * values; its fields match AreaLabelImageData exactly.
 */
package com.sydania.model.insight;

import com.sydania.utils.Tuple;

import java.util.List;

public class AreaLabelTextData {

    public String title;
    public List<Tuple<String, Float>> statementValues;

    public List<Tuple<String, Float>> getStatementValues() {
        return statementValues;
    }

    public String getTitle() {
        return title;
    }

    public void setStatementValues(List<Tuple<String, Float>> statementValues) {
        this.statementValues = statementValues;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
