/*
 * Holds the string keys, event names and screen names used for Firebase Analytics, and sends
 * events through a single entry point, log. Each call builds a Bundle with the current user's id
 * from UserPreferences plus any key/value pairs the caller supplies. It then passes that Bundle to
 * FirebaseAnalytics under the given event name. The nested StringDef annotations group the
 * constants so lint can flag a string outside an allowed set; they add no check at run time. Only
 * the string values reach Firebase, so constants that share a value cannot be told apart in
 * reports.
 */
package com.sydania.tools.analytics

import android.content.Context
import android.os.Bundle
import android.support.annotation.StringDef
import android.support.v4.util.Pair
import com.sydania.preferences.UserPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object there is one shared instance and no setup step, so log can be called at any
 * time without first initialising anything here.
 */
object FranklyAnalytics {

    /**
     * PARAMETER and SCREEN_NAME are generic Bundle keys; both appear in the Params annotation's
     * allowed set.
     */
    const val PARAMETER = "parameter";
    const val SCREEN_NAME = "screen_name";
    //==============================================================================================
    const val CHANGE_SETTING = "change_setting";
    /**
     * Several values repeat in this group: APP_LANGUAGE_PARAM and APP_LANGUAGE, NOTIFICATION_PARAM
     * and NOTIFICATION, EMAIL_PARAM and EMAIL each hold one identical string, so either constant
     * of a pair logs the same key.
     */
    const val APP_LANGUAGE_PARAM = "app_language";
    const val WORK_LOCATION_PARAM = "work_location";
    const val HOME_LOCATION_PARAM = "home_location";
    const val NOTIFICATION_PARAM = "notification";
    const val EMAIL_PARAM = "email";
    const val FEEDBACK_PARAM = "feedback";
    const val QUESTIONS_LIST = "questions_list";
    const val OUT_OF_OFFICE = "out_of_office_mode";
    const val FORCE_TOUCH = "force_touch";
    const val NOTIFICATION = "notification";
    const val APP_LANGUAGE = "app_language";
    const val EMAIL = "email";
    const val USER_PICTURE = "user_picture";
    //==============================================================================================
    const val QUESTION_ID = "question_id";
    /**
     * QUESTION_LANG and QUESTIONS_LANGUAGE_PARAM both equal "questions_language"; only
     * QUESTION_LANG is in the Languages annotation.
     */
    const val QUESTION_LANG = "questions_language";
    const val QUESTIONS_LANGUAGE_PARAM = "questions_language";
    /**
     * ANSWER_ALL_QUESTIONS and ANSWER_QUESTION are the two values the AnswerAllOrigin annotation
     * admits.
     */
    const val ANSWER_ALL_QUESTIONS = "answer_all_questions";
    const val ANSWER_QUESTION = "answer_question";
    const val ORIGIN = "origin";
    //==============================================================================================
    const val ARTICLE_ID = "article_id";
    const val VIEW_ARTICLE = "view_article"
    //==============================================================================================
    const val VIEW_CONTENT = "view_content";
    const val VIEW_GROUP_INSIGHT = "view_group_insight";
    const val VIEW_INDIVIDUAL_INSIGHT = "view_individual_insight";
    const val OPEN_WEBRESULT = "open_webresult";
    //==============================================================================================
    const val USER_ID = "user_id";
    /**
     * AUTH_TYPE is a key, while OKTA, LOGIN and SIGN_UP are the values the AuthType annotation
     * admits for it.
     */
    const val AUTH_TYPE = "auth_type";
    const val OKTA = "okta";
    const val LOGIN = "login";
    const val SIGN_UP = "sign_up";
    const val LOGOUT = "logout";
    //==============================================================================================
    const val OPEN_SCREEN = "open_screen";
    //==============================================================================================
    const val ONBOARDING_INTRO_SCREEN = "onboarding_intro_screen"
    const val ONBOARDING_TOS_SCREEN = "onboarding_tos_screen";
    const val ONBOARDING_HOWTO_SCREEN = "onboarding_howto_screen";
    const val ONBOARDING_DESCRIPTION_SCREEN = "onboarding_description_screen";
    const val ONBOARDING_READY_SCREEN = "onboarding_ready_screen";
    //==============================================================================================
    const val AUTH_PREAUTH_SCREEN = "auth_preauth_screen";
    const val AUTH_BOOK_DEMO_SCREEN = "auth_book_demo_screen";
    const val AUTH_OKTA_SCREEN = "auth_okta_screen";
    /**
     * Some screen values differ from their constant names; this one sends "auth_register_screen",
     * so search reports by the string value, not by the name.
     */
    const val AUTH_REGISTER_NEW_USER_SCREEN = "auth_register_screen";
    const val AUTH_HELP_SCREEN = "auth_help_screen";
    const val AUTH_REGISTER_SUCCESS_SCREEN = "auth_register_success_screen";
    const val AUTH_INACTIVE_USER_SCREEN = "auth_inactive_user_screen";
    const val AUTH_CHANGE_PASSWORD_SCREEN = "auth_change_password_screen";
    const val AUTH_CHANGE_PASSWORD_SUCCESS_SCREEN = "auth_change_password_success_screen";
    const val AUTH_TOO_MANY_ATTEMPTS_SCREEN = "auth_too_many_attempts_screen";
    const val AUTH_USER_NOT_RECOGNIZED_SCREEN = "auth_not_recognized_screen";
    //==============================================================================================
    const val KNOWLEDGE_ARTICLE_SCREEN = "knowledge_article_screen";
    const val KNOWLEDGE_CATEGORIES_SCREEN = "knowledge_categories_screen";
    const val KNOWLEDGE_CATEGORY_DETAILS_SCREEN = "knowledge_category_details_screen";
    const val KNOWLEDGE_FEED_SCREEN = "knowledge_feed_screen";
    //==============================================================================================
    const val MAIN_SETTINGS_SCREEN = "main_settings_screen";
    const val USER_PIC_SCREEN = "user_picture_screen";
    const val LANGUAGE_SCREEN = "language_screen";
    const val MAP_HOME_SCREEN = "map_home_screen";
    const val MAP_WORK_SCREEN = "map_work_screen";
    const val NOTIFICATION_SCREEN = "notification_screen";
    const val EMAIL_SCREEN = "email_screen";
    const val FEEDBACK_SCREEN = "feedback_screen";
    //==============================================================================================
    const val QUESTIONS_LIST_SCREEN = "questions_list_screen";
    const val QUESTIONS_REANSWER_SCREEN =  "questions_reanswer_screen";
    const val QUESTIONS_COLLECTOR_SCREEN = "questions_collector_screen";
    const val QUESTIONS_INFO_SCREEN = "questions_info_screen";
    //==============================================================================================
    const val ACTIONS_DETAILS_SCREEN = "actions_details_screen";
    const val ACTIONS_STARTED_SCREEN = "actions_started_screen";
    const val ACTIONS_COMPLETED_SCREEN = "actions_completed_screen";
    const val ACTIONS_EXPIRED_SCREEN = "actions_expired_screen";
    const val ACTIONS_FEEDBACK_SCREEN = "actions_feedback_screen";
    //==============================================================================================
    const val INSIGHTS_WEBRESULTS_SCREEN = "insights_web_results_screen";
    /**
     * Sends "insights_cards_screen", a value that does not match the constant's name.
     */
    const val INSIGHTS_LIST_SCREEN = "insights_cards_screen";
    const val INSIGHTS_CONCLUSIONS_SCREEN = "insights_conclusions_screen";
    //==============================================================================================
    const val TUTORIAL_INSIGHTS_SCREEN = "tutorials_insights_screen";
    const val TUTORIAL_QUESTIONS_LIST_SCREEN = "tutorials_questions_list_screen";
    const val TUTORIAL_QUESTION_INFO_SCREEN = "tutorials_question_info_screen";
    //==============================================================================================
    const val POPUP_INACTIVE_USER_SCREEN = "popup_inactive_user_screen";
    const val POPUP_JAILBREAK_SCREEN = "popup_jailbreak_screen";
    const val POPUP_LOCATION_SCREEN = "popup_location_screen";
    const val POPUP_NOTIFICATIONS_SCREEN = "popup_notifications_screen";
    const val POPUP_TLS_FAILURE_SCREEN = "popup_tls_failure_screen";
    const val POPUP_UPDATE_SCREEN = "popup_update_screen";
    //==============================================================================================
    const val SETTINGS_MAIN_SCREEN = "settings_main_settings_screen";
    const val SETTINGS_PROFILE_SCREEN = "settings_profile_screen";
    const val SETTINGS_LANGUAGE_SCREEN = "settings_language_screen";
    /**
     * The two location settings constants send "settings_map_home_screen" and
     * "settings_map_work_screen", not strings built from their names.
     */
    const val SETTINGS_HOME_LOCATION_SCREEN = "settings_map_home_screen";
    const val SETTINGS_WORK_LOCATION_SCREEN = "settings_map_work_screen";
    const val SETTINGS_NOTIFICATION_SCREEN = "settings_notification_screen";
    const val SETTINGS_EMAIL_SCREEN = "settings_email_screen";
    const val SETTINGS_FEEDBACK_SCREEN = "settings_feedback_screen";
    const val SETTINGS_TROUBLESHOOTING_SCREEN = "settings_troubleshooting_screen";
    //==============================================================================================
    const val CLOSE_APP = "close_app";
    const val OPEN_APP = "open_app";

    /**
     * Makes log callable from Java as a static method on FranklyAnalytics, without going through
     * the object instance.
     */
    @JvmStatic
    fun log(context: Context?, @Event event: String, vararg params: Pair<String, String?>?) {
        // Entries go in as user id first and then params in call order, and a later putString with
        // the same key overwrites an earlier one. Example: params ("origin", "a") and ("origin",
        // "b") leave origin = "b", and a pair keyed "user_id" replaces the automatic id.
        val bundle = Bundle();
        // This lookup sits outside the try below, so an exception from UserPreferences.get() or
        // from reading userId reaches the caller instead of being swallowed.
        val userPreferences = UserPreferences.get();

        bundle.putString(USER_ID, userPreferences.userId.toString());
        // A null pair, or a pair with a null first or second, is not skipped: it is passed on as a
        // null key or a null value.
        for(item in params) {
            bundle.putString(item?.first, item?.second);
        }
        // If context is null, the !! throws NullPointerException, which the catch swallows, so the
        // event is silently dropped. Any exception from getInstance or logEvent is dropped the
        // same way, and log gives the caller no sign of whether the event was sent.
        try {
            FirebaseAnalytics.getInstance(context!!).logEvent(event, bundle);
        } catch (ex: Exception) {
            //We do not want to crash
        }
    }

    /**
     * Params lists the constants allowed as generic keys or values. Being internal, it can be used
     * only within this module. RUNTIME retention keeps it readable through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(PARAMETER, SCREEN_NAME,
            CHANGE_SETTING,
            NOTIFICATION, NOTIFICATION_PARAM,
            OUT_OF_OFFICE, FORCE_TOUCH,
            VIEW_GROUP_INSIGHT, VIEW_INDIVIDUAL_INSIGHT,OPEN_WEBRESULT,
            USER_ID, EMAIL_PARAM, VIEW_ARTICLE, OPEN_APP, CLOSE_APP,
            OPEN_SCREEN, ARTICLE_ID, HOME_LOCATION_PARAM, WORK_LOCATION_PARAM,
            APP_LANGUAGE, APP_LANGUAGE_PARAM, FEEDBACK_PARAM, QUESTIONS_LIST)
    internal annotation class Params

    /**
     * Event types log's event argument. Lint warns when a string other than OPEN_APP or CLOSE_APP
     * is passed there, but the compiler and runtime still accept any string.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(OPEN_APP, CLOSE_APP)
    internal annotation class Event

    /**
     * ScreenName covers the onboarding, auth, knowledge, settings, questions, actions, insights,
     * tutorial and popup screen values. A new screen constant must also be added here for lint to
     * accept it wherever this annotation is applied.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(ONBOARDING_INTRO_SCREEN,
            ONBOARDING_TOS_SCREEN,
            ONBOARDING_HOWTO_SCREEN,
            ONBOARDING_DESCRIPTION_SCREEN,
            ONBOARDING_READY_SCREEN,
            AUTH_PREAUTH_SCREEN,
            AUTH_BOOK_DEMO_SCREEN,
            AUTH_OKTA_SCREEN,
            AUTH_REGISTER_NEW_USER_SCREEN,
            AUTH_HELP_SCREEN,
            AUTH_REGISTER_SUCCESS_SCREEN,
            AUTH_INACTIVE_USER_SCREEN,
            AUTH_CHANGE_PASSWORD_SCREEN,
            AUTH_TOO_MANY_ATTEMPTS_SCREEN,
            AUTH_USER_NOT_RECOGNIZED_SCREEN,
            KNOWLEDGE_ARTICLE_SCREEN,
            KNOWLEDGE_CATEGORIES_SCREEN,
            KNOWLEDGE_CATEGORY_DETAILS_SCREEN,
            KNOWLEDGE_FEED_SCREEN,
            USER_PIC_SCREEN,
            MAIN_SETTINGS_SCREEN,
            MAIN_SETTINGS_SCREEN,
            LANGUAGE_SCREEN,
            MAP_HOME_SCREEN,
            MAP_WORK_SCREEN,
            NOTIFICATION_SCREEN,
            EMAIL_SCREEN,
            FEEDBACK_SCREEN,
            QUESTIONS_LIST_SCREEN,
            QUESTIONS_COLLECTOR_SCREEN,
            QUESTIONS_INFO_SCREEN,
            ACTIONS_DETAILS_SCREEN,
            ACTIONS_STARTED_SCREEN,
            ACTIONS_COMPLETED_SCREEN,
            ACTIONS_EXPIRED_SCREEN,
            ACTIONS_FEEDBACK_SCREEN,
            INSIGHTS_WEBRESULTS_SCREEN,
            INSIGHTS_LIST_SCREEN,
            INSIGHTS_CONCLUSIONS_SCREEN,
            TUTORIAL_INSIGHTS_SCREEN,
            TUTORIAL_QUESTIONS_LIST_SCREEN,
            TUTORIAL_QUESTION_INFO_SCREEN,
            POPUP_INACTIVE_USER_SCREEN,
            POPUP_JAILBREAK_SCREEN,
            POPUP_LOCATION_SCREEN,
            POPUP_NOTIFICATIONS_SCREEN,
            POPUP_TLS_FAILURE_SCREEN,
            POPUP_UPDATE_SCREEN,
            SETTINGS_MAIN_SCREEN,
            SETTINGS_PROFILE_SCREEN,
            SETTINGS_LANGUAGE_SCREEN,
            SETTINGS_HOME_LOCATION_SCREEN,
            SETTINGS_WORK_LOCATION_SCREEN,
            SETTINGS_NOTIFICATION_SCREEN,
            SETTINGS_EMAIL_SCREEN,
            SETTINGS_FEEDBACK_SCREEN,
            SETTINGS_TROUBLESHOOTING_SCREEN)
    annotation class ScreenName

    /**
     * SettingParameters admits the location, notification, email, feedback and app-language _PARAM
     * keys plus QUESTIONS_LIST; the shorter constants such as APP_LANGUAGE are not listed, though
     * they hold the same strings.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef( HOME_LOCATION_PARAM,
                WORK_LOCATION_PARAM,
                NOTIFICATION_PARAM,
                EMAIL_PARAM,
                FEEDBACK_PARAM,
                QUESTIONS_LIST,
                APP_LANGUAGE_PARAM)
    annotation class SettingParameters

    /**
     * Languages admits a single value, QUESTION_LANG.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(QUESTION_LANG)
    annotation class Languages

    /**
     * AuthType limits an annotated string to OKTA, LOGIN or SIGN_UP.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(OKTA, LOGIN, SIGN_UP)
    annotation class AuthType

    /**
     * AnswerAllOrigin limits an annotated string to ANSWER_QUESTION or ANSWER_ALL_QUESTIONS.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(ANSWER_QUESTION, ANSWER_ALL_QUESTIONS)
    annotation class AnswerAllOrigin
}
