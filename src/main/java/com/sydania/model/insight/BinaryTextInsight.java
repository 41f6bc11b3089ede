/*
 * Text-based counterpart of BinaryImageInsight: the same three answer labels, with BinaryTextData
 * rows that hold a title instead of an image URL.
 */
package com.sydania.model.insight;

import java.util.List;

public class BinaryTextInsight extends BaseInsight{

    public String yesLabel;
    public String notSureLabel;
    public String noLabel;
    /**
     * Each row supplies the numbers, and the shared yes, not sure and no labels above name them
     * for every row.
     */
    public List<BinaryTextData> statementsData;

    public String getNoLabel() {
        return noLabel;
    }

    public String getNotSureLabel() {
        return notSureLabel;
    }

    public List<BinaryTextData> getStatementsData() {
        return statementsData;
    }

    public String getYesLabel() {
        return yesLabel;
    }

    public void setNoLabel(String noLabel) {
        this.noLabel = noLabel;
    }

    public void setNotSureLabel(String notSureLabel) {
        this.notSureLabel = notSureLabel;
    }

    public void setStatementsData(List<BinaryTextData> statementsData) {
        this.statementsData = statementsData;
    }

    public void setYesLabel(String yesLabel) {
        this.yesLabel = yesLabel;
    }
}
