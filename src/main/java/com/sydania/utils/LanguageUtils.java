/*
 * Works out and applies the app's UI language and stores the question language. Stored choices
 * live in UserPreferences, and server responses update them. The device language, or "zh-Hans", is
 * the fallback. The isNeedTo... checks compare a server or stored code against the supported-code
 * lists in SupportLanguagesData and against the stored value. setLanguage then applies a chosen
 * code to the resources through localeOf.
 */
package com.sydania.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.andfrankly.app.R;
import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.preferences.UserPreferences;
import com.jalnorio.frankly.MainApplication;

import java.util.Locale;

/**
 * setLanguage and setDefaultLanguage change the process-wide default Locale on API 17+. On all
 * levels, they update the resources' configuration in place.
 */
@SuppressWarnings("deprecation")
public class LanguageUtils {
    public static final String LOCALE_EN = "en";
    public static final String LOCALE_ZH = "zh-Hans";
    public static final String LOCALE_SV = "sv";
    public static final String SYSTEM_LANGUAGE = "lang";
    public static final String QUESTION_LANGUAGE = "question_lang";

    public static void setLanguage(Context context, String lang) {
        // A null or empty code falls back to "zh-Hans", which localeOf turns into Locale("zh").
        if (TextUtils.isEmpty(lang)) lang = LOCALE_ZH;
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale loc = localeOf(lang);
        if (Build.VERSION.SDK_INT >= 17) {
            Locale.setDefault(loc);
            conf.setLocale(loc);
            context.createConfigurationContext(conf);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        } else {
            conf.locale = loc;
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }

    public static void setDefaultLanguage(Context context) {
        String defaultLanguage = getDefaultLanguage();
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // Uses the device language in lower case, such as "sv", and skips localeOf, unlike
        // setLanguage.
        Locale loc = new Locale(defaultLanguage.toLowerCase());
        if (Build.VERSION.SDK_INT >= 17) {
            Locale.setDefault(loc);
            conf.setLocale(new Locale(defaultLanguage.toLowerCase()));
            context.createConfigurationContext(conf);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        } else {
            conf.locale = loc;
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
    }

    public static String getFullLanguageNameFromCode(String languageCode) {
        Locale locale = new Locale(languageCode);
        String fullNameLanguage = locale.getDisplayLanguage(locale);
        // Names the language in that same language with its first letter in upper case, so "sv"
        // gives "Svenska". An empty code yields an empty name, and substring(0, 1) then throws.
        fullNameLanguage = fullNameLanguage.substring(0, 1).toUpperCase() + fullNameLanguage.substring(1);
        return fullNameLanguage;
    }

    public static void changeQuestionLanguageFromResponse(String questionLanguage) {
        if (questionLanguage != null) {
            // Null is ignored, and the value is written only when it differs from the stored one.
            // Unlike the system language, no locale is applied.
            if (!UserPreferences.get().getQuestionLanguage().equals(questionLanguage)) {
                UserPreferences.get().setQuestionLanguage(questionLanguage);
            }
        }
    }

    public static void changeSystemLanguageFromResponse(String systemLanguage) {
        if (systemLanguage != null) {
            if (!UserPreferences.get().getSystemLanguage().equals(systemLanguage)) {
                UserPreferences.get().setSystemLanguage(systemLanguage);
                // Applies the new code to the application context's resources right after storing
                // it, so later resource lookups use it.
                setLanguage(MainApplication.Companion.getInstance(), systemLanguage);
            }
        }
    }

    public static boolean isNeedToUpdateSystemLanguageOnValidate(String serverSystemLanguage, SupportLanguagesData supportLanguagesData) {
        // True only for a supported server code that differs from the stored system language.
        return supportLanguagesData.getSystemLanguagesCodesList().contains(serverSystemLanguage)
                && !serverSystemLanguage.equals(UserPreferences.get().getSystemLanguage());
    }

    public static boolean isNeedToUpdateQuestionLanguageOnValidate(String serverQuestionLanguage, SupportLanguagesData supportLanguagesData) {
        return supportLanguagesData.getQuestionLanguagesCodesList().contains(serverQuestionLanguage)
                && !serverQuestionLanguage.equals(UserPreferences.get().getQuestionLanguage());
    }

    public static boolean isNeedToSetDefaultSystemLanguageOnValidate(String serverSystemLanguage, SupportLanguagesData supportLanguagesData) {
        // True when the server code is unsupported and neither the fallback nor the server code
        // equals the stored language. With supported ["en", "sv"], server "de", device "fr" and
        // stored "en", the fallback "zh-Hans" and "de" both differ from "en", so it returns true.
        return !supportLanguagesData.getSystemLanguagesCodesList().contains(serverSystemLanguage)
                && !getLanguageToDisplayIfNotSupportedInApp(supportLanguagesData).equals(UserPreferences.get().getSystemLanguage())
                && !serverSystemLanguage.equals(UserPreferences.get().getSystemLanguage());
    }

    public static boolean isNeedToUpdateSysLangOnFetchLangs(SupportLanguagesData supportLanguagesData, Context context) {
        String systemLangUP = UserPreferences.get().getSystemLanguage();
        // The and_locale string follows the locale the context's resources were loaded with, so
        // this is true when a supported stored language has not been applied yet.
        return supportLanguagesData.getSystemLanguagesCodesList().contains(systemLangUP) && !systemLangUP.equals(LanguageUtils.getCurrentAppLanguage(context));
    }

    public static String getLanguage() {
        String lang = UserPreferences.get().getSystemLanguage();
        // An empty stored value falls back to the device language code; getQuestionLanguage does
        // the same.
        if (lang.equals("")) lang = getDefaultLanguage();
        return lang;
    }

    public static String getQuestionLanguage() {
        String lang = UserPreferences.get().getQuestionLanguage();
        if (lang.equals("")) lang = LanguageUtils.getDefaultLanguage();
        return lang;
    }

    public static Locale getLanguageLocale() {
        String language = UserPreferences.get().getSystemLanguageWithDef(MainApplication.getInstance());
        // Going through localeOf maps a stored "zh-Hans" to Locale("zh").
        return localeOf(language);
    }

    /**
     * "zh-Hans" is a script-qualified tag that Locale(String) would not read as plain Chinese, and
     * values-zh holds Chinese, so it is reduced to "zh".
     */
    public static Locale localeOf(String lang) {
        return new Locale(LOCALE_ZH.equals(lang) ? "zh" : lang);
    }

    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem() holds the device configuration, which updateConfiguration on
            // the app's resources does not change. From API 24, the first locale in the list is
            // taken.
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    public static String getCurrentAppLanguage(Context context) {
        return context.getResources().getString(R.string.and_locale);
    }

    public static String getDefaultLanguage() {
        // Returns only the language part, so a zh_CN device gives "zh", not "zh-Hans", and that
        // plain code is what gets checked against the supported lists.
        return getSystemLocale().getLanguage();
    }

    public static String getLanguageToDisplayIfNotSupportedInApp(SupportLanguagesData supportLanguagesData) {
        String deviceLocale = getDefaultLanguage();
        // With supported ["en", "sv"], a device set to "sv" returns "sv", and one set to "fr"
        // returns "zh-Hans".
        return (supportLanguagesData.getSystemLanguagesCodesList().contains(deviceLocale)) ? deviceLocale : LOCALE_ZH;
    }

}
