/*
 * Reads and writes app-wide settings in the "app_preferences" store through one SharedPreferences
 * and one Editor created with the instance. Each setter puts one value and commits synchronously,
 * so the value is on disk when the call returns. The app token passes through AESCrypt on the way
 * in and out, and the supported-languages object is stored as a Gson JSON string.
 */
package com.sydania.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.utils.AESCrypt;
import com.google.gson.Gson;

/**
 * Singleton wrapper around the "app_preferences" shared preferences.
 * {@link #initializeInstance(Context)} must be called before {@link #get()}.
 */
public class AppPreferences {

    public static final String RESULTS_ONCE_WAS_OPEN = "results_once_was_open";

    public static final String FIRST_TIME = "first_time";

    public static final String IDEAL_WORK = "ideal_work";

    public static final String IDEAL_FREE = "ideal_free";

    public static final String INSIGHT_ID = "insight_id";

    public static final String IDEAL_SLEEP = "ideal_sleep";

    public static final String INSIGHT_MONTH = "insight_month";

    public static final String INSIGHT_TYPE = "insight_type";

    public static final String SUPPORTED_LANGUAGES = "supported_languages";

    public static AppPreferences instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public AppPreferences(Context ctx) {
        preferences = ctx.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // This single Editor is reused by every setter, and each setter commits after its put.
        editor = preferences.edit();
    }

    public static synchronized AppPreferences get() {
        if(instance == null) {
            throw new IllegalStateException(AppPreferences.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public static synchronized void initializeInstance(Context ctx) {
        // Only the first call creates the instance; later calls, even with another Context, are
        // ignored.
        if(instance == null) {
            instance = new AppPreferences(ctx);
        }
    }

    public void clearAppPrefs() {
        // Removes every key in this store, including the token and language data.
        editor.clear().commit();
    }

    public void clearInsightData() {
        // Writes the same values the insight getters use as defaults, so afterwards the getters
        // read as if nothing had been stored.
        setInsightMonth(0);
        setInsightId("0");
        setInsightType("person");
    }

    public String getAppToken() {
        // Reverses setAppToken by decrypting the stored string; when the key is missing, the empty
        // default is what goes to decrypt.
        return AESCrypt.decrypt(preferences.getString("application_token", ""));
    }

    public boolean getAskedLocationPermission() {
        return preferences.getBoolean("asked_location_permission", false);
    }

    public boolean getFirstTime() {
        // Defaults to true, so a fresh install reads as first time until setFirstTime(false) is
        // committed.
        return preferences.getBoolean(FIRST_TIME, true);
    }

    public float getIdealFree(boolean use12hours) {
        // With no stored value the default is 8 when use12hours is true and 12 otherwise; a stored
        // value always wins.
        return preferences.getFloat(IDEAL_FREE, use12hours ? 8.0f : 12.0f);
    }

    public float getIdealSleep(boolean use12hours) {
        // Unlike free and work time, the default without use12hours is 0, not 12.
        return preferences.getFloat(IDEAL_SLEEP, use12hours ? 8.0f : 0.0f);
    }

    public float getIdealWork(boolean use12hours) {
        return preferences.getFloat(IDEAL_WORK, use12hours ? 8.0f : 12.0f);
    }

    public String getInsightId() {
        return preferences.getString(INSIGHT_ID, "0");
    }

    public int getInsightMonth() {
        return preferences.getInt(INSIGHT_MONTH, 0);
    }

    public String getInsightType() {
        return preferences.getString(INSIGHT_TYPE, "person");
    }

    public boolean getResultsOnceWasOpen() {
        return preferences.getBoolean(RESULTS_ONCE_WAS_OPEN, false);
    }

    public SupportLanguagesData getSupportedLanguages() {
        // When nothing is stored the JSON is an empty string, and Gson returns null for empty
        // input, so callers must handle null.
        return new Gson().fromJson(preferences.getString(SUPPORTED_LANGUAGES, ""), SupportLanguagesData.class);
    }

    public void setAppToken(String token) {
        // Null or empty tokens are ignored, leaving any stored token in place.
        if(TextUtils.isEmpty(token)) {
            return;
        }
        editor.putString("application_token", AESCrypt.encrypt(token));
        editor.commit();
    }

    public void setAskedLocationPermission(boolean askedLocationPermission) {
        editor.putBoolean("asked_location_permission", askedLocationPermission);
        editor.commit();
    }

    public void setFirstTime(boolean firstTime) {
        editor.putBoolean(FIRST_TIME, firstTime);
        editor.commit();
    }

    public void setIdealFree(float idealFree) {
        editor.putFloat(IDEAL_FREE, idealFree);
        editor.commit();
    }

    public void setIdealSleep(float idealSleep) {
        editor.putFloat(IDEAL_SLEEP, idealSleep);
        editor.commit();
    }

    public void setIdealWork(float idealWork) {
        editor.putFloat(IDEAL_WORK, idealWork);
        editor.commit();
    }

    public void setInsightId(String insightId) {
        editor.putString(INSIGHT_ID, insightId);
        editor.commit();
    }

    public void setInsightMonth(int insightMonth) {
        editor.putInt(INSIGHT_MONTH, insightMonth);
        editor.commit();
    }

    public void setInsightType(String insightType) {
        editor.putString(INSIGHT_TYPE, insightType);
        editor.commit();
    }

    public void setResultsOnceWasOpen(boolean resultsOnceWasOpen) {
        editor.putBoolean(RESULTS_ONCE_WAS_OPEN, resultsOnceWasOpen);
        editor.commit();
    }

    public void setSupportedLanguages(SupportLanguagesData supportedLanguages) {
        // A null argument becomes the text "null", which getSupportedLanguages reads back as null.
        editor.putString(SUPPORTED_LANGUAGES, new Gson().toJson(supportedLanguages));
        editor.commit();
    }
}
