/*
 * Holds the graph and question parameters of an insight, with Gson mapping the snake_case JSON
 * keys, such as graph_startdate and asked_weeks, onto the fields.
 */
package com.sydania.model.insight;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class InsightParameter {

    @SerializedName("graph_startdate")
    public String graphStartDate;

    @SerializedName("graph_enddate")
    public String getGraphEndDate;

    public String company;

    public String target;

    @SerializedName("chosen_question")
    public String chosenQuestion;

    @SerializedName("asked_weeks")
    public List<Integer> askedWeeks;

    public String graphstyle;

    /**
     * Sorts the stored list in place before returning it, so the field itself is reordered: [5, 2,
     * 9] becomes [2, 5, 9]. A null list throws NullPointerException, and an unmodifiable list
     * throws UnsupportedOperationException.
     */
    public List<Integer> getAskedWeeks() {
        Collections.sort(askedWeeks);
        return askedWeeks;
    }

    public String getGraphstyle() {
        return graphstyle;
    }

    public void setAskedWeeks(List<Integer> askedWeeks) {
        this.askedWeeks = askedWeeks;
    }

    public void setGraphstyle(String graphstyle) {
        this.graphstyle = graphstyle;
    }
}
