/*
 * Carries an insight id and a numeric reaction, both as long and set once by the constructor.
 */
package com.sydania.api.request;

public class AddReactionRequest {
    public long insightId;
    public long reaction;

    public AddReactionRequest(long insightId, long reaction) {
        this.insightId = insightId;
        this.reaction = reaction;
    }
}
