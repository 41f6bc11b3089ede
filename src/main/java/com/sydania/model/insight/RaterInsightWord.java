/*
 * One word in a rater insight, carrying its title, answer and picked counts, position values,
 * weight, an italic flag and a width in pixels. Equality and hashing use only wordTitle, so two
 * words with the same title count as duplicates whatever their counts or positions.
 */
package com.sydania.model.insight;

public class RaterInsightWord {

    public Integer averageWordPosition;
    public int answerCount;
    public int pickedCount;
    public String wordTitle;
    public Integer weight;
    public Integer wordCount;
    public Integer wordPosition;
    /**
     * A boxed Boolean that starts as false; it has no accessor, so code changes it through the
     * public field.
     */
    public Boolean isItalic = false;
    public float widthInPx;

    /**
     * Requires the exact same class, so a subclass instance never equals a RaterInsightWord. Two
     * words whose titles are both null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RaterInsightWord.class != o.getClass()) return false;

        RaterInsightWord raterInsightWord = (RaterInsightWord) o;

        return wordTitle != null ? wordTitle.equals(raterInsightWord.wordTitle) : raterInsightWord.wordTitle == null;

    }

    public int getAnswerCount() {
        return answerCount;
    }

    public Integer getAverageWordPosition() {
        return averageWordPosition;
    }

    public int getPickedCount() {
        return pickedCount;
    }

    public Integer getWeight() {
        return weight;
    }

    public float getWidthInPx() {
        return widthInPx;
    }

    public Integer getWordCount() {
        return wordCount;
    }

    public Integer getWordPosition() {
        return wordPosition;
    }

    public String getWordTitle() {
        return wordTitle;
    }

    /**
     * Agrees with equals: equal titles give equal hashes and a null title hashes to 0, so a
     * HashSet keeps only one word per title.
     */
    @Override
    public int hashCode() {
        return wordTitle != null ? wordTitle.hashCode() : 0;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAverageWordPosition(Integer averageWordPosition) {
        this.averageWordPosition = averageWordPosition;
    }

    public void setPickedCount(int pickedCount) {
        this.pickedCount = pickedCount;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setWidthInPx(float widthInPx) {
        this.widthInPx = widthInPx;
    }

    public void setWordCount(Integer wordCount) {
        this.wordCount = wordCount;
    }

    public void setWordPosition(Integer wordPosition) {
        this.wordPosition = wordPosition;
    }

    public void setWordTitle(String wordTitle) {
        this.wordTitle = wordTitle;
    }
}
