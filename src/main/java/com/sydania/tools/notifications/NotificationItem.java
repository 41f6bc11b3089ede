/*
 * Holds one notification's title, text, badge count and category as public fields with getters,
 * and defines string constants for payload keys and category values, paired singular and plural
 * such as "insight" and "insights".
 */
package com.sydania.tools.notifications;

import com.andfrankly.app.R;
import com.jalnorio.frankly.MainApplication;

public class NotificationItem {

    public static final String BADGES_KEY = "badges";
    public static final String BADGE_COUNT = "badge_ct";
    public static final String BADGE = "badge";
    public static final String CATEGORY = "category";

    public static final String INSIGHT_CATEGORY = "insight";
    public static final String INSIGHTS_CATEGORY = "insights";
    public static final String QUESTION_CATEGORY = "question";
    public static final String QUESTIONS_CATEGORY = "questions";
    public static final String KNOWLEDGE_CATEGORY = "content";
    public static final String KNOWLEDGES_CATEGORY = "contents";
    public static final String SETTING_CATEGORY = "setting";
    public static final String SETTINGS_CATEGORY = "settings";
    public static final String TEST_CATEGORY = "check";

    public String title;
    public String text;
    /**
     * Boxed, so it stays null when no badge count was given.
     */
    public Integer badge;
    public String category;

    /**
     * The title defaults to the app-name string read from the application instance, so that
     * instance must exist before any item is built; the other fields stay null until assigned.
     */
    public NotificationItem() {
        title = MainApplication.Companion.getInstance().getString(R.string.cmn_global_app_name);
    }

    public String getCategory() {
        return category;
    }

    public Integer getBadge() {
        return badge;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
