/*
 * Wraps a list of Knowledge articles in its contents field, with a plain getter and setter.
 */
package com.sydania.model.knowledge;

import java.util.List;

public class KnowledgeData {

    public List<Knowledge> contents;

    public List<Knowledge> getContents() {
        return contents;
    }

    public void setContents(List<Knowledge> contents) {
        this.contents = contents;
    }
}
