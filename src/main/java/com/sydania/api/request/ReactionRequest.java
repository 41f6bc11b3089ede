/*
 * Mirrors AddReactionRequest but uses a String insight id and an int reaction; the fields are
 * public and are also exposed through getters.
 */
package com.sydania.api.request;

public class ReactionRequest {
    public String insightId;
    public int reaction;

    public String getInsightId() {
        return insightId;
    }

    public int getReaction() {
        return reaction;
    }

    public ReactionRequest(String insightId, int reaction) {
        this.insightId = insightId;
        this.reaction = reaction;
    }
}
