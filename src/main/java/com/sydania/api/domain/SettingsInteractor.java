/*
 * Loads, saves and sends user settings and supported languages through the REST services, stores
 * results locally and reports outcomes on the RxBus. fetchLanguages, getUserSettings and
 * sendUserSettings subscribe themselves on the io scheduler and deliver on the main thread.
 * sendFeedback and updateLangLocale instead return observables for the caller to subscribe to.
 * Loading settings also starts reverse geocoding for the home and work coordinates when
 * UserPreferences holds no address for them yet.
 */
package com.sydania.api.domain;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.sydania.api.event.FailureEvent;
import com.sydania.api.event.RxBus;
import com.sydania.api.event.SuccessLanguageEvent;
import com.sydania.api.event.SuccessSettingEvent;
import com.sydania.api.request.UpdateLangLocaleRequest;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.database.UserSettingsDao;
import com.sydania.model.user_settings.Feedback;
import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.model.user_settings.UserSetting;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.utils.LanguageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;
import unnamed.UserSettingObserver;

public class SettingsInteractor extends BaseInteractor {


    /**
     * A null-tolerant pass-through used as a map step: it writes settings.data to the DAO when
     * present and returns the same response either way.
     */
    public static BaseDataResponse<UserSetting> saveUserSettings(BaseDataResponse<UserSetting> settings) throws Exception {
        if (settings != null && settings.data != null) {
            UserSettingsDao.writeUserSettings(settings.data);
        }

        return settings;
    }

    /**
     * userId must not be null, because isEmpty is called on it once a location is present. Home
     * and work are checked separately, and true is passed to the geocoding call for home and false
     * for work.
     */
    public static BaseDataResponse<UserSetting> saveSettingsAndGeocode(String userId, BaseDataResponse<UserSetting> settings) throws Exception {
        if (settings != null && settings.data != null) {
            UserSettingsDao.writeUserSettings(settings.data);
            if (settings.data.getLocation() != null && !userId.isEmpty()) {
                if (settings.data.getLocation().getHome() != null) {
                    // If either value is exactly 0.0, the lookup is skipped; it also runs only
                    // when no home address is already stored.
                    if (settings.data.getLocation().getHome().getLat() != 0.0
                            && settings.data.getLocation().getHome().getLng() != 0.0) {
                        if (TextUtils.isEmpty(UserPreferences.get().getHomeAddress())) {
                            LocationInteractor.googleReverseGeodecoding(settings.data.getLocation().getHome().getLat(), settings.data.getLocation().getHome().getLng(), true, userId);
                        }
                    }
                }
                if (settings.data.getLocation().getWork() != null) {
                    if (settings.data.getLocation().getWork().getLat() != 0.0 && settings.data.getLocation().getWork().getLng() != 0.0) {
                        if (TextUtils.isEmpty(UserPreferences.get().getWorkAddress())) {
                            LocationInteractor.googleReverseGeodecoding(settings.data.getLocation().getWork().getLat(), settings.data.getLocation().getWork().getLng(), false, userId);
                        }
                    }
                }
            }
        }

        return settings;
    }


    /**
     * supportedLanguages itself must not be null. The existing LinkedHashMap is mutated, so the
     * added "zh-Hans" entry lands last, and an existing entry is left unchanged.
     */
    public static BaseDataResponse<SupportLanguagesData> addChineseLanguage(BaseDataResponse<SupportLanguagesData> supportedLanguages) {
        if (supportedLanguages.data != null && supportedLanguages.data.getSystemLanguages() != null) {
            if (!supportedLanguages.data.getSystemLanguages().containsKey("zh-Hans")) {
                LinkedHashMap<String, String> languages = supportedLanguages.data.getSystemLanguages();
                languages.put("zh-Hans", "中文");
                supportedLanguages.data.setSystemLanguages(languages);
            }
        }

        return supportedLanguages;
    }

    @SuppressLint("CheckResult")
    public static void fetchLanguages() {
        ApiServiceProvider.create("https://gateway.service.example")
                .fetchLanguages()
                .map(BaseInteractor::baseErrorHandler)
                .map(SettingsInteractor::cacheSupportedLanguages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        languagesResponse -> {
                            // A null result is reported the same way as a stream error, with
                            // status "-1" and an empty message.
                            if (languagesResponse == null) {
                                RxBus.getInstance().send(new FailureEvent(FailureEvent.SETTING_LANGUAGE, "-1", ""));
                            } else if (languagesResponse != null) {
                                RxBus.getInstance().send(new SuccessLanguageEvent(languagesResponse.data));
                            }
                        },
                        error -> {
                            RxBus.getInstance().send(new FailureEvent(FailureEvent.SETTING_LANGUAGE, "-1", ""));
                        }
                );
    }

    /**
     * The Chinese entry is added before caching, so AppPreferences stores the same list that
     * SuccessLanguageEvent later carries.
     */
    public static BaseDataResponse<SupportLanguagesData> cacheSupportedLanguages(BaseDataResponse<SupportLanguagesData> languages) throws Exception {
        if (languages != null) {
            addChineseLanguage(languages);
            AppPreferences.get().setSupportedLanguages(languages.data);
        }

        return languages;
    }

    @SuppressLint("CheckResult")
    public static void getUserSettings(String userId) {
        ApiServiceProvider.create("https://apiv2.service.example")
                .getUserSettings()
                .map(BaseInteractor::baseErrorHandler)
                .map(response -> saveSettingsAndGeocode(userId, response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settingsResponse -> {
                    // Only success is broadcast; errors end in an empty handler and post no event.
                    RxBus.getInstance().send(new SuccessSettingEvent(settingsResponse.data));
                }, error -> {
                });
    }


    public static Observable<BaseDataResponse> sendFeedback(String feedback) {

        // The feedback carries the stored email and the current language, and the third Feedback
        // argument is passed as null.
        String email = UserPreferences.get().getEmail();

        return ApiServiceProvider.create("https://api.service.example")
                .submitFeedback(new Feedback(email, feedback, null, LanguageUtils.getLanguage()))
                .map(BaseInteractor::baseErrorHandler)
                .observeOn(AndroidSchedulers.mainThread());

    }

    public static void sendUserSettings(UserSetting userSetting) {
        // A null setting returns without sending any request.
        if (userSetting == null) return;
        ApiServiceProvider.create("https://apiv2.service.example")
                .setUserSettings(userSetting)
                .retry(2)
                .map(BaseInteractor::baseErrorHandler)
                .map(SettingsInteractor::saveUserSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSettingObserver());

    }

    public static Observable<BaseDataResponse> updateLangLocale(String lang, String locale) {
        // The user id is read from UserPreferences at call time, not taken from a parameter.
        return ApiServiceProvider.create("https://login.service.example")
                .updateLangLocale(new UpdateLangLocaleRequest(UserPreferences.get().getUserId(), lang, locale))
                .map(BaseInteractor::baseErrorHandler)
                .observeOn(AndroidSchedulers.mainThread());
    }


}
