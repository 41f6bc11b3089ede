/*
 * One statement's row in an image-based yes, not sure and no insight: three answer shares, a
 * separate circle share and an image URL.
 */
package com.sydania.model.insight;

public class BinaryImageData {

    /**
     * Plain floats, each set on its own; nothing here makes yes, not sure and no add up to any
     * total, and circlePercent is not derived from them.
     */
    public float yesPercent;
    public float notSurePercent;
    public float noPercent;
    public float circlePercent;
    public String imageUrl;


    public float getCirclePercent() {
        return circlePercent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getNoPercent() {
        return noPercent;
    }

    public float getNotSurePercent() {
        return notSurePercent;
    }

    public float getYesPercent() {
        return yesPercent;
    }

    public void setCirclePercent(float circlePercent) {
        this.circlePercent = circlePercent;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNoPercent(float noPercent) {
        this.noPercent = noPercent;
    }

    public void setNotSurePercent(float notSurePercent) {
        this.notSurePercent = notSurePercent;
    }

    public void setYesPercent(float yesPercent) {
        this.yesPercent = yesPercent;
    }
}
