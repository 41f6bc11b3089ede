/*
 * A success event carrying the supported languages data; fetchLanguages posts it after caching
 * that data in AppPreferences.
 */
package com.sydania.api.event;

import com.sydania.model.user_settings.SupportLanguagesData;

public class SuccessLanguageEvent extends SuccessEvent {

    public SupportLanguagesData languages;

    public SuccessLanguageEvent(SupportLanguagesData languages) {
        this.languages = languages;
    }

    public SupportLanguagesData getLanguages() {
        return languages;
    }
}
