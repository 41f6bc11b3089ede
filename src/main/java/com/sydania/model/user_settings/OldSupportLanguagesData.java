/*
 * Response data listing system and question languages as plain lists, plus a map of localized
 * strings keyed by "localization_strings".
 */
package com.sydania.model.user_settings;

import com.sydania.api.response.BaseDataResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class OldSupportLanguagesData extends BaseDataResponse {

    public List<String> languages;

    @SerializedName("localization_strings")
    public Map<String, String> localizedStrings;

    @SerializedName("questionlanguages")
    public List<String> questionLanguages;

    public Map<String, String> getLocalizedStrings() {
        return localizedStrings;
    }

    public List<String> getQuestionLanguages() {
        return questionLanguages;
    }

    /**
     * Returns the field read from the JSON key "languages".
     */
    public List<String> getSystemLanguages() {
        return languages;
    }
}
