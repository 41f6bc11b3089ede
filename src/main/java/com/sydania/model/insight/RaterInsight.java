/*
 * Holds two lists of RaterInsightWord, one for cloud words and one for list words, plus the
 * isWithList flag. Both lists start empty rather than null, though the setters can replace them
 * with null.
 */
package com.sydania.model.insight;

import java.util.ArrayList;
import java.util.List;

public class RaterInsight extends BaseInsight {

    public List<RaterInsightWord> cloudWords = new ArrayList<>();
    public List<RaterInsightWord> listWords = new ArrayList<>();
    public boolean isWithList;

    public List<RaterInsightWord> getCloudWords() {
        return cloudWords;
    }

    public List<RaterInsightWord> getListWords() {
        return listWords;
    }

    public boolean isWithList() {
        return isWithList;
    }

    public void setCloudWords(List<RaterInsightWord> cloudWords) {
        this.cloudWords = cloudWords;
    }

    public void setListWords(List<RaterInsightWord> listWords) {
        this.listWords = listWords;
    }

    public void setWithList(boolean withList) {
        isWithList = withList;
    }
}
