/*
 * One statement's row in a text-based three-choice insight: a title and yes, not sure and no
 * shares as floats.
 */
package com.sydania.model.insight;

public class BinaryTextData {

    /**
     * Each share is set on its own; nothing here checks their sum or range.
     */
    public float yesPercent;
    public float notSurePercent;
    public float noPercent;
    public String title;


    public float getNoPercent() {
        return noPercent;
    }

    public float getNotSurePercent() {
        return notSurePercent;
    }

    public String getTitle() {
        return title;
    }

    public float getYesPercent() {
        return yesPercent;
    }

    public void setNoPercent(float noPercent) {
        this.noPercent = noPercent;
    }

    public void setNotSurePercent(float notSurePercent) {
        this.notSurePercent = notSurePercent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYesPercent(float yesPercent) {
        this.yesPercent = yesPercent;
    }
}
