package com.sydania.api.response;

import com.sydania.model.question.QuestionSet;

import java.util.List;
import java.util.Map;

/**
 * Data of the questions call: the scheduled sets, and the contexts keyed by context id.
 */
public class QuestionResponse {
    public List<QuestionSet> scheduledQuestions;

    public Map<String, Contexts> contexts;

    public List<QuestionSet> getScheduledQuestions() {
        return this.scheduledQuestions;
    }

    public Map<String, Contexts> getContexts() {
        return this.contexts;
    }

    public static class Contexts {
        public String scope;

        public String description;

        public String getScope() {
            return this.scope;
        }

        public String getDescription() {
            return this.description;
        }
    }
}
