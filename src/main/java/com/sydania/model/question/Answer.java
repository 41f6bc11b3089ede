/*
 * Carries one answer to a question for serialization. It holds the user, question and asked
 * question set ids, the answer text, a comment, a string-to-string metadata map and a locale. Each
 * field is written under the lowercase JSON key named on it. The only constructor sets every
 * field, and there is no no-argument constructor.
 */
package com.sydania.model.question;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class Answer {

    @SerializedName("answer")
    public String answer;
    @SerializedName("answermetadata")
    public HashMap<String, String> answerMetaData;
    @SerializedName("comment")
    public String comment;
    @SerializedName("locale")
    public String locale;
    @SerializedName("questionid")
    public int questionId;
    @SerializedName("askedquestionsetid")
    public int questionSetId;
    @SerializedName("userid")
    public int userId;

    public Answer(int userId, int questionId, int questionSetId, String answer, String comment, HashMap<String, String> answerMetaData, String locale) {
        this.userId = userId;
        this.questionId = questionId;
        this.questionSetId = questionSetId;
        this.answer = answer;
        this.comment = comment;
        this.answerMetaData = answerMetaData;
        this.locale = locale;
    }
}
