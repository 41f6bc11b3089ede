/*
 * Defines the string keys for call-to-action card categories (Type) and for button actions
 * (Action). It also provides a builder that collects a size, a bottom offset and a listener, then
 * applies them to a CTAView. The builder defers its work with post(), so the sizing and the card
 * load run on the view's message queue rather than immediately. The Type and Action annotations
 * have no members and are discarded after compilation, so they only mark which strings belong
 * where.
 */
package com.sydania.ui.component.cta;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CTA {

    public static final String QUESTION_ERROR = "question_error";
    public static final String QUESTION_EMPTY_LIST = "question_empty_list";
    public static final String QUESTION_ALL_LOCKED = "question_all_locked";
    public static final String QUESTION_ALL_ANSWERED = "question_all_answered";
    public static final String QUESTION_ALL_ANSWERED_IGNORE_RECOMMENDATION = "question_all_answered_ignore_recommendation";
    public static final String QUESTION_FIRST_TIME_QUESTIONS = "question_first_time_questions";
    public static final String QUESTION_WAIT_FOR_OPENING = "_question_wait_for_opening";

    public static final String KNOWLEDGE_ERROR = "knowledge_error";
    public static final String KNOWLEDGE_EMPTY_LIST = "knowledge_empty";

    public static final String INSIGHT_ERROR = "insight_error";
    public static final String INSIGHT_EMPTY_LIST = "insight_empty";
    public static final String INSIGHT_QUESTION = "insight_question";

    public static final String NO_CATEGORY = "no_category";
    public static final String ACTIONS_ERROR = "actions_error";
    public static final String OUT_OF_OFFICE = "type_out_of_office";

    public static final String ACTION_EMPTY = "no_action";
    public static final String ACTION_REFRESH = "refresh";
    public static final String ACTION_OPEN_CALENDAR = "open_calendar";
    public static final String ACTION_OPEN_BLOG = "open_blog";
    public static final String ACTION_OPEN_KNOWLEDGE = "open_knowledge";
    public static final String ACTION_OPEN_LANGUAGE = "open_language";
    public static final String ACTION_OPEN_RECOMMEND = "open_recommend";
    public static final String ACTION_OPEN_EMAIL = "open_email";
    public static final String ACTION_DISABLE_OUT_OFFICE = "disable_out_office";
    public static final String ACTION_UPDATE_QUESTIONS = "update_questions";
    public static final String ACTION_ANSWER_FIRST_TIME_QUESTIONS = "answer_first_time_questions";
    public static final String ACTION_GOOGLE_PLAY = "open_market";
    public static final String ACTION_OPEN_FEEDBACK = "open_feedback";
    public static final String ACTION_OPEN_INSIGHT = "open_insight";

    /**
     * Entry point for a chain such as load(type).bottomOffset(..).listener(..).into(view).
     */
    public static Builder load(@Type String type) {
        return new Builder(type);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    public static class Builder {

        public String type = CTA.NO_CATEGORY;
        /**
         * Subtracted from the final height; it is only applied when into() runs.
         */
        public int bottomOffset;
        /**
         * Zero means the view keeps its current layout width, because updateSizes skips zero
         * values.
         */
        public int width;
        /**
         * Zero means that into() substitutes the parent's measured height.
         */
        public int height;
        public CTAListener listener;

        public Builder(@Type String type) {
            this.type = type;
        }

        public Builder bottomOffset(int bottomOffset) {
            this.bottomOffset = bottomOffset;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public void into(final CTAView ctaView) {
            // Posting lets the parent finish layout first, so that its getHeight() reflects a
            // measured value and is not zero.
            ctaView.post(() -> {
                if (height == 0) {
                    // The parent height is stored in the field. A second into() call on the same
                    // builder reuses it, even if the parent has since resized.
                    height = ((View) ctaView.getParent()).getHeight();
                }
                // Example: a parent height of 800 and a bottomOffset of 100 give the view a layout
                // height of 700. If the difference is zero, updateSizes leaves the height
                // unchanged.
                ctaView.updateSizes(width, height - bottomOffset);
                ctaView.setListener(listener);
                ctaView.load(type);
            });
        }

        public Builder listener(CTAListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }
    }
}
