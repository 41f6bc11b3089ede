/*
 * Wraps one app-private SharedPreferences in static methods and moves values kept under legacy
 * keys into UserPreferences and AppPreferences. instantiate or setPrefs must run before any
 * accessor, because every accessor dereferences the shared mPrefs. Writes use apply(), which
 * updates memory at once and disk in the background. checkPreferencesAndMigrateIfNeeded copies the
 * legacy user, settings and language keys into the newer stores, then removes each moved key so
 * the move is done once. flush wipes everything except the screen size.
 */
package com.jalnorio.frankly.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.sydania.api.GsonProvider;
import com.sydania.api.response.AuthLocationItem;
import com.sydania.api.response.AuthLocationResponse;
import com.sydania.api.response.AuthenticateDataResponse;
import com.sydania.api.response.CompanyFeature;
import com.sydania.model.user_settings.OldSupportLanguagesData;
import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.tools.notifications.NotificationsUtil;
import com.sydania.utils.ShortcutsUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jalnorio.frankly.MainApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Storage {

    public static final String KEY_LANGUAGES = "key_languages";
    public static final String KEY_LOGGED_USERS = "key_logged_users";
    public static final String KEY_LAST_LOCATION = "key_last_location";
    public static final String KEY_SYSTEM_LANGUAGES = "key_system_languages";
    public static final String KEY_QUESTION_LANGUAGES = "key_question_languages";
    public static final String KEY_SELECTED_LANGUAGE = "key_selected_language";
    public static final String KEY_PREVIOUSELY_LOCKED_IDS = "key_previousely_locked_ids";
    public static final String KEY_SCREEN_WIDTH = "key_screen_width";
    public static final String KEY_SCREEN_HEIGHT = "key_screen_height";
    public static final String NEW_DESIGN = "key_new_design";
    /**
     * Shared by every method; it stays null until instantiate or setPrefs assigns it.
     */
    public static SharedPreferences mPrefs;

    public static String getString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return mPrefs.getFloat(key, defaultValue);
    }

    public static boolean contains(String key) {
        return mPrefs.contains(key);
    }

    public static void putStringSet(String key, Set<String> values) {
        mPrefs.edit().putStringSet(key, values).apply();
    }

    public static Set<String> getStringSet(String key) {
        // A fresh empty set is the default, so callers never get null for an absent key.
        return mPrefs.getStringSet(key, new HashSet<>());
    }

    public static void putString(String key, String prop) {
        mPrefs.edit().putString(key, prop).apply();
    }

    public static void remove(String key) {
        mPrefs.edit().remove(key).apply();
    }

    public static void putInt(String key, int prop) {
        mPrefs.edit().putInt(key, prop).apply();
    }

    public static void instantiate(Context context) {
        // Only the first call binds the store, and later calls keep it even with another context.
        // The preferences file is named after the package.
        if (mPrefs == null)
            mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return mPrefs;
    }

    public static void setPrefs(SharedPreferences prefs) {
        Storage.mPrefs = prefs;
    }

    public static OldSupportLanguagesData getLanguages() {
        // An absent entry leaves an empty string to parse, so callers should check the result for
        // null, as the migration does.
        String path = getString(KEY_LANGUAGES, "");
        return GsonProvider.createGson().fromJson(path, OldSupportLanguagesData.class);
    }

    public static void setLangauges(OldSupportLanguagesData languages) {
        Gson gson = new Gson();
        String languagesRaw = gson.toJson(languages);
        putString(KEY_LANGUAGES, languagesRaw);
    }

    public static void flush() {
        // Removes shortcuts and location fences first; any exception from unregistering fences is
        // swallowed so the wipe continues.
        ShortcutsUtil.removeAllShortcuts();
        try {
            LocationHelper.INSTANCE.unregisterFences();
        } catch (Exception e) {

        }
        // The editor only stages the clear, so the reads below still see the old screen values. On
        // apply, the clear runs before the puts, so the sizes are kept. The width is copied
        // whenever the height is positive, even if the width itself is absent (-1).
        SharedPreferences.Editor editor = mPrefs.edit().clear();
        UserPreferences.get().clearUserPrefs();
        AppPreferences.get().clearAppPrefs();
        UserPreferences.get().setEmail("");
        // Screen size survives the wipe
        if (mPrefs.contains(KEY_SCREEN_HEIGHT) && mPrefs.getInt(KEY_SCREEN_HEIGHT, -1) > 0)
            editor.putInt(KEY_SCREEN_WIDTH, mPrefs.getInt(KEY_SCREEN_WIDTH, -1))
                    .putInt(KEY_SCREEN_HEIGHT, mPrefs.getInt(KEY_SCREEN_HEIGHT, -1));
        editor.apply();
        NotificationsUtil.removeUserIdParam();
    }

    public static void saveUserData(AuthenticateDataResponse user) {
        // A null user is ignored, leaving every store untouched.
        if (user == null) {
            return;
        }
        UserPreferences.get().saveUserInfo(user);
        // The numeric id goes as text to notifications, analytics and crash reporting. A failure
        // in the crash-reporter calls is ignored, so it cannot undo or block the earlier saves.
        String userId = String.valueOf(user.id);
        NotificationsUtil.setUserIdParam(userId);
        FirebaseAnalytics.getInstance(MainApplication.Companion.getInstance()).setUserId(userId);
        try {
            Crashlytics.setUserIdentifier(userId);
            Crashlytics.setUserEmail(user.email);
            Crashlytics.setUserName(user.firstName);
        } catch (Exception ignored) {
        }
    }

    public static AuthenticateDataResponse loadUserFromPrefs() {
        // Rebuilds a user from the legacy flat keys. Absent values take defaults: id -1, text
        // fields null, token empty and coordinates 0.0 from "0". A stored non-numeric coordinate
        // makes parseDouble throw NumberFormatException.
        AuthenticateDataResponse response = new AuthenticateDataResponse();
        response.id = getInt("key_user_id", -1);
        response.email = getString("key_email", null);
        response.firstName = getString("key_first_name", null);
        response.lastName = getString("key_last_name", null);
        response.phone = getString("key_phone", null);
        response.location = new AuthLocationResponse();
        response.location.home = new AuthLocationItem();
        response.location.work = new AuthLocationItem();
        response.location.home.lat = Double.parseDouble(getString("key_home_lat", "0"));
        response.location.home.lng = Double.parseDouble(getString("key_home_lng", "0"));
        response.location.work.lat = Double.parseDouble(getString("key_work_lat", "0"));
        response.location.work.lng = Double.parseDouble(getString("key_work_lng", "0"));
        response.owntermsUrl = getString("key_terms_url", null);
        response.companyLogo = getString("key_company_logo", null);
        response.token = getString("key_app_token", "");
        response.companyFeatures = new ArrayList<>();
        // Boolean flags become feature entries valued "1" or "0"; with key_disable_map true, the
        // list gets ("app_disablemap", "1").
        addCompanyFeature(response.companyFeatures, "app_disablemap", getBoolean("key_disable_map", false) ? "1" : "0");
        addCompanyFeature(response.companyFeatures, "app_disableprofileupload", getBoolean("key_disable_upload", false) ? "1" : "0");
        addCompanyFeature(response.companyFeatures, "app_enable_webresults", getBoolean("key_enable_webresult", false) ? "1" : "0");
        response.acceptedToS = getBoolean("key_tos_accepted", false);
        return response;
    }

    public static void checkPreferencesAndMigrateIfNeeded(){
        // Each legacy block is guarded by contains() and removes its key after use, so a second
        // call finds nothing to move.
        if (contains("key_user_id")){
            // The user is copied only when the new store has none, so existing data is not
            // overwritten. key_user_id is removed in both cases, and the other legacy user keys
            // are left in place.
            if (!UserPreferences.get().isUserExist()) {
                AuthenticateDataResponse user = Storage.loadUserFromPrefs();
                Storage.saveUserData(user);
                AppPreferences.get().setAskedLocationPermission(getBoolean("key_asked_location_permission", false));
                AppPreferences.get().setResultsOnceWasOpen(getBoolean("key_results_once_was_open", false));
                // Defaults for absent legacy keys: first-time is true, and each ideal value is 8.
                AppPreferences.get().setFirstTime(getBoolean("key_first_time", true));
                AppPreferences.get().setIdealWork(getFloat("key_ideal_work", 8));
                AppPreferences.get().setIdealFree(getFloat("key_ideal_free", 8));
                AppPreferences.get().setIdealSleep(getFloat("key_ideal_sleep", 8));

                UserPreferences.get().setHomeAddress(getString("key_home_address", ""));
                UserPreferences.get().setWorkAddress(getString("key_work_address", ""));
                AppPreferences.get().setInsightType(getString("key_insight_type", ""));
                AppPreferences.get().setInsightMonth(getInt("key_insight_month", 0));
                AppPreferences.get().setInsightId(getString("key_insight_id", "0"));
            }
            getPrefs().edit().remove("key_user_id").apply();

        }
        if (contains(KEY_SYSTEM_LANGUAGES)){
           UserPreferences.get().setSystemLanguage(getString(KEY_SYSTEM_LANGUAGES, ""));
           getPrefs().edit().remove(KEY_SYSTEM_LANGUAGES).apply();
        }
        if (contains(KEY_QUESTION_LANGUAGES)){
            UserPreferences.get().setQuestionLanguage(getString(KEY_QUESTION_LANGUAGES, ""));
            getPrefs().edit().remove(KEY_QUESTION_LANGUAGES).apply();
        }
        // Turns the old language lists and localized-name table into ordered maps from code to
        // display name, with LinkedHashMap keeping the old list order. The legacy key is removed
        // even when parsing yields null.
        if (contains(KEY_LANGUAGES)){
           OldSupportLanguagesData oldData = getLanguages();
           if (oldData != null) {
               LinkedHashMap<String, String> systemLanguages = new LinkedHashMap<>();
               for (String key : oldData.getSystemLanguages()) {
                   // A code with no localized name maps to itself, e.g. "de" to "de".
                   systemLanguages.put(key, getLocalizedString(oldData.getLocalizedStrings(), key));
               }

               LinkedHashMap<String, String> questionLanguages = new LinkedHashMap<>();
               for (String key : oldData.getQuestionLanguages()) {
                   questionLanguages.put(key, getLocalizedString(oldData.getLocalizedStrings(), key));
               }
               SupportLanguagesData newData = new SupportLanguagesData();
               newData.setSystemLanguages(systemLanguages);
               newData.setQuestionLanguages(questionLanguages);
               AppPreferences.get().setSupportedLanguages(newData);
           }
           getPrefs().edit().remove(KEY_LANGUAGES).apply();
        }
    }

    public static void addCompanyFeature(List<CompanyFeature> features, String id, String value) {
        // Always appends, so calling twice with the same id adds two entries.
        features.add(new CompanyFeature(id, value));
    }

    // Falls back to the key itself when no localized name exists
    public static String getLocalizedString(Map<String, String> map, String key) {
        // Using containsKey instead of a null check means a key stored with a null value returns
        // null, not the key.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return key;
    }
}
