/*
 * Describes how the top bar should look for a screen: a type, a title, whether the statistic
 * button shows, and back and statistic callbacks. builder(type) creates one instance and a Builder
 * bound to it. Every Builder setter writes straight into that instance, and build() returns it.
 * Unset values keep the defaults: custom type, empty title and hidden statistic.
 */
package com.sydania.model;

import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TopBarData implements Serializable {

    public OnBackListener backListener;
    public OnStatisticListener statisticListener;
    @Type public String type = CUSTOM;
    public String titleText = "";
    public boolean isStatisticVisible = false;

    public static final String CUSTOM = "custom";
    public static final String QUESTION_TAB = "questionTab";
    public static final String INSIGHT_TAB = "insightTab";
    public static final String SETTINGS_TAB = "settingsTab";
    public static final String CHILD_WITH_BACK = "childView";


    /**
     * Uses new TopBarData().new Builder(type) because Builder is an inner, non-static class and
     * needs an enclosing instance to write into.
     */
    public static Builder builder(String type) {
        return new TopBarData().new Builder(type);
    }

    public OnBackListener getBackListener() {
        return backListener;
    }

    public OnStatisticListener getStatisticListener() {
        return statisticListener;
    }

    public String getTitleText() {
        return titleText;
    }

    @Type public String getType() {
        return type;
    }

    public boolean isStatisticVisible() {
        return isStatisticVisible;
    }

    public interface OnBackListener {
        void onBackPressed();
    }

    public interface OnStatisticListener {
        void onStatisticClicked();
    }

    public class Builder {
        public Builder(String type) {
            TopBarData.this.type = type;
        }

        public Builder setBackButtonListener(OnBackListener backButtonListener) {
            TopBarData.this.backListener = backButtonListener;
            return this;
        }

        public Builder setStatisticListener(OnStatisticListener listener) {
            TopBarData.this.statisticListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            TopBarData.this.titleText = title;
            return this;
        }

        public Builder setStatisticVisible(boolean visible) {
            TopBarData.this.isStatisticVisible = visible;
            return this;
        }

        /**
         * Returns the same object the setters edited, so setters called after build still change
         * it, and repeated calls yield one instance.
         */
        public TopBarData build() {
            return TopBarData.this;
        }
    }

    @StringDef({CUSTOM, QUESTION_TAB, INSIGHT_TAB, SETTINGS_TAB, CHILD_WITH_BACK})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}
}
