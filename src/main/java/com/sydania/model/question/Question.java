/*
 * Base question record: id, set id, a collector number, the question text and a map from string
 * keys to lists of strings, each a public field with a plain getter and setter. It is
 * Serializable, so the map and its lists must be serializable too when an instance is written.
 */
package com.sydania.model.question;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Question implements Serializable {

    public int collector;
    public int id;
    public HashMap<String, List<String>> metadata;
    public String question;
    public int setId;

    public int getCollector() {
        return collector;
    }

    public int getId() {
        return id;
    }

    public HashMap<String, List<String>> getMetadata() {
        return metadata;
    }

    public String getQuestion() {
        return question;
    }

    public int getSetId() {
        return setId;
    }

    public void setCollector(int collector) {
        this.collector = collector;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMetadata(HashMap<String, List<String>> metadata) {
        this.metadata = metadata;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }
}
