/*
 * Wraps one entry of a question list: a kind (single question, package, call to action or none), a
 * load status, and the questions or error data for that kind. Each constructor picks the kind from
 * its argument, and equals compares items according to their kind.
 */
package com.sydania.model.question;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.sydania.ui.component.cta.CTA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class QuestionItem {

    /**
     * Kind and status share raw values: QUESTION_ITEM and QUESTION_PREPARED are both 0, and
     * QUESTION_NONE and QUESTION_FAILED are both -1. The IntDefs have source retention, so nothing
     * checks values at run time.
     */
    public static final int QUESTION_ITEM = 0;
    public static final int QUESTION_PACKAGE = 1;
    public static final int QUESTION_CTA = 2;

    public static final int QUESTION_NONE = -1;
    public static final int QUESTION_PREPARED = 0;
    public static final int QUESTION_LOADING = 1;
    public static final int QUESTION_FAILED = -1;
    public static final int QUESTION_READY = 2;

    @IntDef({QUESTION_PREPARED, QUESTION_LOADING, QUESTION_FAILED, QUESTION_READY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionStatus {
    }

    @IntDef({QUESTION_ITEM, QUESTION_PACKAGE, QUESTION_CTA, QUESTION_NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionType {
    }

    public int type;
    public int status;
    public String error;
    public CTA.Builder errorBuilder;
    public List<BoostedQuestion> data;

    public QuestionItem() {
        this.type = QUESTION_NONE;
    }

    public QuestionItem(List<BoostedQuestion> questionPackage) {
        this.type = QUESTION_PACKAGE;
        status = QUESTION_PREPARED;
        data = questionPackage;
    }

    /**
     * Leaves status at its default 0, which equals QUESTION_PREPARED.
     */
    public QuestionItem(String errorResponse) {
        this.type = QUESTION_CTA;
        error = errorResponse;
    }

    /**
     * Sets no type, so it keeps the default 0, which is QUESTION_ITEM, and data becomes a
     * one-element list holding the given question.
     */
    public QuestionItem(BoostedQuestion boostedQuestion) {
        status = QUESTION_PREPARED;
        data = new ArrayList<BoostedQuestion>() {{
            add(boostedQuestion);
        }};
    }

    public QuestionItem(CTA.Builder builder) {
        this.type = QUESTION_CTA;
        errorBuilder = builder;
        status = QUESTION_PREPARED;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        if (!(obj instanceof QuestionItem)) return false;

        final QuestionItem item = (QuestionItem) obj;

        if (type != item.type) return false;

        // Call-to-action items match when their error strings are equal, with both null counting
        // as equal. When both builders are present, their builder types must match too. Unequal
        // errors fall through to the final false.
        if (type == QUESTION_CTA && TextUtils.equals(error, item.error)) {
            if (errorBuilder != null && item.errorBuilder != null) {
                //if both error builders exist compare their types
                return TextUtils.equals(errorBuilder.type, item.errorBuilder.type);
            }
            return true;
        } else if (type == QUESTION_ITEM) {
            // Compares only the first question's id, state and text. Both lists must be non-empty
            // and the first state non-null, or get or equals throws.
            return getData() != null &&
                   item.getData() != null &&
                   getData().get(0) != null &&
                   item.getData().get(0) != null &&
                   getData().get(0).getId() == item.getData().get(0).getId()
                   && getData().get(0).getState().equals(item.getData().get(0).getState())
                   && getData().get(0).getQuestion().equals(item.getData().get(0).getQuestion());
        } else if (type == QUESTION_PACKAGE) {
            // Packages match on list size alone, so two packages with the same count but different
            // questions are equal.
            return getData() != null && item.getData() != null && getData().size() == item.getData().size();
        }
        // Items of kind none are equal only when they are the same instance.
        return false;
    }

    public List<BoostedQuestion> getData() {
        return data;
    }

    public String getError(){
        return error;
    }

    public CTA.Builder getErrorBuilder() {
        return errorBuilder;
    }

    @QuestionStatus
    public int getQuestionStatus() {
        return status;
    }

    @QuestionType
    public int getType() {
        return type;
    }

    public void setQuestionStatus(@QuestionStatus int questionStatus) {
        status = questionStatus;
    }

}
