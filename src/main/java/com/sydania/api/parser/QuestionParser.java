/*
 * Turns a question response into one flat list of BoostedQuestion objects. Each question of every
 * non-empty scheduled set is filled from its set, given a group and description from the matching
 * context, and marked answered from the answered map; the list is then sorted. The helper methods
 * mutate the question passed in and return that same object.
 */
package com.sydania.api.parser;

import android.text.TextUtils;

import com.sydania.api.response.QuestionResponse;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class QuestionParser {

    public static BoostedQuestion applyQuestionSet(BoostedQuestion question, QuestionSet questionSet) {
        question.createFromSet(questionSet);
        // The metadata description is applied first; parse runs applyContexts after it, so a
        // non-empty context description overrides this one.
        if (question.metadata != null && question.metadata.size() != 0 && question.metadata.containsKey("questioninformation")) {
            question.setInfoDescription(question.metadata.get("questioninformation"));
        }
        return question;
    }

    public static BoostedQuestion applyContexts(BoostedQuestion question, Map<String, QuestionResponse.Contexts> contextsMap) {
        if (contextsMap != null && contextsMap.size() != 0) {
            for (Map.Entry<String, QuestionResponse.Contexts> entry : contextsMap.entrySet()) {
                // Map keys are unique, so at most one entry matches; a question with an empty
                // context id never matches and keeps its group.
                if (!TextUtils.isEmpty(question.getContextId()) && entry.getKey().equals(question.getContextId())) {
                    question.setGroup(entry.getValue().getScope());
                    if (!TextUtils.isEmpty(entry.getValue().getDescription())) {
                        question.setInfoDescription(entry.getValue().getDescription());
                    }
                }
            }
        }
        return question;
    }

    public static List<BoostedQuestion> parse(QuestionResponse questionResponse, Map<Integer, Long> answered) {
        List<BoostedQuestion> list = new ArrayList<>();
        // Null or empty scheduled questions give an empty list, never null; null sets and sets
        // without questions are skipped.
        if (questionResponse.getScheduledQuestions() == null || questionResponse.getScheduledQuestions().size() == 0) {
            return list;
        }

        for (QuestionSet questionSet : questionResponse.getScheduledQuestions()) {
            if (questionSet != null && questionSet.getQuestions() != null && questionSet.getQuestions().size() != 0) {
                for (BoostedQuestion question : questionSet.getQuestions()) {
                    applyQuestionSet(question, questionSet);
                    applyContexts(question, questionResponse.getContexts());
                    markAnswered(question, answered);
                    list.add(question);
                }
            }
        }
        if (list.size() != 0) {
            BoostedQuestion.sortList(list);
        }
        return list;
    }

    public static BoostedQuestion markAnswered(BoostedQuestion question, Map<Integer, Long> answered) {
        // answered must not be null; its values are taken as epoch milliseconds, since they go
        // straight into new Date(long).
        if (answered.containsKey(question.getId())) {
            question.setState("answered");
            question.setAnsweredBy(new Date(answered.get(question.getId())));
        }
        return question;
    }
}
