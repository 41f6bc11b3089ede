/*
 * Carries a user id with the currentLocale and currentQsnLocale strings; the id is a boxed
 * Integer, so it can be null.
 */
package com.sydania.api.request;

public class UpdateLangLocaleRequest {
    public Integer userId;
    public String currentLocale;
    public String currentQsnLocale;

    public UpdateLangLocaleRequest(Integer userId, String currentLocale, String currentQsnLocale) {
        this.userId = userId;
        this.currentLocale = currentLocale;
        this.currentQsnLocale = currentQsnLocale;
    }
}
