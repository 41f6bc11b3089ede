/*
 * Wraps the knowledge items attached to an action; Gson fills knowledgeContents from the JSON key
 * contents and leaves it null when the key is absent.
 */
package com.sydania.model.insight;

import com.sydania.model.knowledge.Knowledge;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActionContent {

    @SerializedName(value = "contents")
    public ArrayList<Knowledge> knowledgeContents;

    public ArrayList<Knowledge> getKnowledgeContents() {
        return knowledgeContents;
    }

    public void setKnowledgeContents(ArrayList<Knowledge> knowledgeContents) {
        this.knowledgeContents = knowledgeContents;
    }
}
