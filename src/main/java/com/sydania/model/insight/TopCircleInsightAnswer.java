/*
 * Holds one answer entry of a circle insight: two float figures, an image URL and a subtitle, with
 * plain getters and setters.
 */
package com.sydania.model.insight;

public class TopCircleInsightAnswer {

    public float answerCount;
    public float answerData;
    /**
     * Both strings start empty rather than null, so their getters return "" until a setter
     * replaces them, possibly with null.
     */
    public String imageUrl = "";
    public String subtitle = "";

    public float getAnswerCount() {
        return answerCount;
    }

    public float getAnswerData() {
        return answerData;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setAnswerCount(float answerCount) {
        this.answerCount = answerCount;
    }

    public void setAnswerData(float answerData) {
        this.answerData = answerData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
