/*
 * Keeps question and system languages as insertion-ordered maps, read from the JSON keys
 * "questionLang" and "systemLang", and lists their codes in that order. AppPreferences stores this
 * object as JSON and reads it back.
 */
package com.sydania.model.user_settings;

import com.sydania.api.response.BaseDataResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Supported question and system languages, keyed by language code.
 */
public class SupportLanguagesData extends BaseDataResponse {
    @SerializedName("questionLang")
    @Expose
    public LinkedHashMap<String, String> questionLanguages;
    @SerializedName("systemLang")
    public LinkedHashMap<String, String> systemLanguages;

    public LinkedHashMap<String, String> getQuestionLanguages() {
        return questionLanguages;
    }

    public ArrayList<String> getQuestionLanguagesCodesList() {
        // Returns null, not an empty list, when the map is absent; otherwise a new list of the
        // keys in map order, so changing the list leaves the map untouched.
        ArrayList<String> codesList = null;
        if (questionLanguages != null) {
            codesList = new ArrayList<>(questionLanguages.keySet());
        }
        return codesList;
    }

    public LinkedHashMap<String, String> getSystemLanguages() {
        return systemLanguages;
    }

    public ArrayList<String> getSystemLanguagesCodesList() {
        // Same null rule and key ordering as the question-language codes.
        ArrayList<String> codesList = null;
        if (systemLanguages != null) {
            codesList = new ArrayList<>(systemLanguages.keySet());
        }
        return codesList;
    }

    public void setQuestionLanguages(LinkedHashMap<String, String> questionLanguages) {
        this.questionLanguages = questionLanguages;
    }

    public void setSystemLanguages(LinkedHashMap<String, String> systemLanguages) {
        this.systemLanguages = systemLanguages;
    }
}
