/*
 * Wraps the login service's account calls as RxJava streams. Network methods get a Retrofit
 * service from ApiServiceProvider.create for a fixed base URL and, except isAlive, pass each
 * response through the inherited baseErrorHandler; most then deliver on the Android main thread.
 * saveAuthResponse and validateUser write the returned token and user data into AppPreferences,
 * Storage and UserPreferences. collectRequiredActions turns validated account data into a list of
 * UI action keys. acceptToS and updateGMTOffset subscribe themselves and discard both results and
 * errors.
 */
package com.sydania.api.domain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.sydania.api.request.AuthenticateRequest;
import com.sydania.api.request.FirstTimeLoginRequest;
import com.sydania.api.request.FirstTimeLoginValidateRequest;
import com.sydania.api.request.PreauthRequest;
import com.sydania.api.request.ResetPasswordRequest;
import com.sydania.api.request.ValidateUserRequest;
import com.sydania.api.response.AuthenticateDataResponse;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.api.response.PreAuthDataResponse;
import com.sydania.model.user_settings.SupportLanguagesData;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.utils.LanguageUtils;
import com.sydania.utils.UpgradeAppUtils;
import com.jalnorio.frankly.MainApplication;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;
import unnamed.RequiredActionsMapper;
import unnamed.SaveAuthResponseMapper;

public class AuthInteractor extends BaseInteractor {

    /**
     * The subscription is not kept and both handlers are empty, so callers never learn whether the
     * ToS update succeeded.
     */
    @SuppressLint("CheckResult")
    public static void acceptToS() {
        ApiServiceProvider.create("https://prod-login-service.example")
                .updateUserAcceptToS(UserPreferences.get().getUserId())
                .map(response -> baseErrorHandler(response))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                },
                error -> {
                }
        );
    }

    /**
     * Sends login and code as a ResetPasswordRequest; nothing is stored locally on success.
     */
    public static Observable<BaseDataResponse> changePassword(String login, String code) {
        ResetPasswordRequest request = new ResetPasswordRequest(login, code);
        return ApiServiceProvider.create("https://prod-login-service.example")
                .resetPassword(request)
                .map(response -> baseErrorHandler(response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Validates the current user and hands the account data, a fresh empty action list and the
     * content-disabled flag to RequiredActionsMapper. The flag is read when this method is called,
     * not when the response arrives, and no main-thread observeOn is added here.
     */
    public static Observable<List<String>> checkUpdatesInUserData(Context context, int validateType) {
        List<String> result = new ArrayList<>();

        boolean isRemovingContent = UserPreferences.get().getContentDisabled();
        return validateUser(UserPreferences.get().getUserId(), validateType)
                .map(new RequiredActionsMapper(isRemovingContent, result, context));
    }

    /**
     * The raw Response skips baseErrorHandler, so callers inspect the status themselves; each
     * emission is held back 2000 ms.
     */
    public static Observable<Response<String>> isAlive() {
        return ApiServiceProvider.create("https://app.service.example/")
                .isAlive()
                .delay(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * retry(2) sits before the error handler, so only failures of the call itself are retried, up
     * to three attempts in all; an error raised by baseErrorHandler ends the stream at once. The
     * 500 ms delay applies to each emitted response.
     */
    public static Observable<BaseDataResponse<PreAuthDataResponse>> preAuth(String login) {
        PreauthRequest request = new PreauthRequest(login);
        return ApiServiceProvider.create("https://prod-login-service.example")
                .preauth(request)
                .retry(2)
                .delay(500, TimeUnit.MILLISECONDS)
                .map(response -> baseErrorHandler(response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataResponse> loginFirstTimeValidate(String phone, String otpCode) {
        FirstTimeLoginValidateRequest request = new FirstTimeLoginValidateRequest(phone, otpCode);
        return ApiServiceProvider.create("https://prod-login-service.example")
                .firstTimeLoginValidate(request)
                .map(response -> baseErrorHandler(response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Completes first-time login with phone, OTP, new password and email; unlike
     * loginUserViaPassword, no mapper is applied to the returned token here.
     */
    public static Observable<BaseDataResponse<AuthenticateDataResponse>> loginUserFirstTime(String phone, String otpCode, String password, String email) {
        FirstTimeLoginRequest request = new FirstTimeLoginRequest(phone, otpCode, password, email);
        return ApiServiceProvider.create("https://prod-login-service.example")
                .firstTimeLogin(request)
                .map(response -> baseErrorHandler(response))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataResponse<AuthenticateDataResponse>> loginUserViaPassword(String phone, String password) {
        // Converts the device's current UTC offset, daylight saving included, to fractional hours:
        // +05:30 is 19,800,000 ms, then 330 minutes, then 5.5; -05:00 gives -5.0. Minutes are
        // truncated before dividing.
        TimeZone tz = TimeZone.getDefault();
        int offsetInMillisecond = tz.getOffset(new Date().getTime());
        Float GMTOffset = TimeUnit.MINUTES.convert(offsetInMillisecond, TimeUnit.MILLISECONDS) / 60F;


        AuthenticateRequest request = new AuthenticateRequest(phone, password,
                Util.getInterface(),
                Util.getOsVersion(MainApplication.Companion.getInstance()),
                GMTOffset,
                Util.getTimeZone());

        // SaveAuthResponseMapper.INSTANCE runs after the error check, so it only receives
        // responses that got through baseErrorHandler.
        return ApiServiceProvider.create("https://prod-login-service.example")
                .authenticate(request)
                .map(response -> baseErrorHandler(response))
                .map(SaveAuthResponseMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the token first, then user data in Storage and UserPreferences, then the system and
     * question languages. data is cast to AuthenticateDataResponse, so another payload type throws
     * ClassCastException. Null data skips all saving, and the same response is returned for
     * chaining.
     */
    public static BaseDataResponse saveAuthResponse(BaseDataResponse response) throws Exception {

        if (response.data != null) {
            AppPreferences.get().setAppToken(((AuthenticateDataResponse) response.data).token);
            Storage.saveUserData((AuthenticateDataResponse) response.data);
            UserPreferences.get().saveUserInfo(((AuthenticateDataResponse) response.data));
            LanguageUtils.changeSystemLanguageFromResponse(((AuthenticateDataResponse) response.data).currentLocale);
            LanguageUtils.changeQuestionLanguageFromResponse(((AuthenticateDataResponse) response.data).currentQsnLocale);
        }


        return response;
    }


    public static Observable<AuthenticateDataResponse> validateUser(Integer userID) {
        return validateUser(userID, 0);
    }

    /**
     * Sends the user id with interface, OS version, the fractional GMT offset computed as in
     * loginUserViaPassword, and the time zone name.
     */
    public static Observable<AuthenticateDataResponse> validateUser(Integer userID, int validateType) {
        TimeZone tz = TimeZone.getDefault();
        int offsetInMillisecond = tz.getOffset(new Date().getTime());
        Float GMTOffset = TimeUnit.MINUTES.convert(offsetInMillisecond, TimeUnit.MILLISECONDS) / 60F;

        ValidateUserRequest request = new ValidateUserRequest(userID,
                Util.getInterface(),
                Util.getOsVersion(MainApplication.Companion.getInstance()),
                GMTOffset,
                Util.getTimeZone());

        return ApiServiceProvider.create("https://prod-login-service.example")
                .validateuser(request)
                .map(response -> baseErrorHandler(response))
                .map(response -> {
                    // Local state is refreshed only when a token is present. Because RxJava 2 map
                    // rejects null, a response whose data is null ends the stream with a
                    // NullPointerException.
                    if (response.data != null && response.data.token != null) {
                        AppPreferences.get().setAppToken(response.data.token);
                        Storage.saveUserData(response.data);
                        UserPreferences.get().saveUserInfo(response.data);
                    }

                    return response.data;
                });
    }

    /**
     * Appends action keys to the caller's list in a fixed order (ToS, notifications, upgrade,
     * location permission, languages) and returns that same list. An upgrade also records the
     * current time and the recommended version. Language checks apply the new locale before adding
     * their key, and "update_system_language" can appear twice when both system-language checks
     * pass.
     */
    public static List collectRequiredActions(boolean isRemovingContent, List actions, Context context, AuthenticateDataResponse data) throws Exception {
        if (!data.acceptedToS) {
            actions.add("show_tos");
        }

        // The notification prompt needs notifications to be off for the app and not ignored by the
        // user.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()
                && !UserPreferences.get().isIgnoreNotifications()) {
            actions.add("show_notifications");
        }

        if (UpgradeAppUtils.isRequireUpdate(data.recommendedAndroidVersion)) {
            UserPreferences.get().setRecommendAppTime(System.currentTimeMillis());
            UserPreferences.get().setRecommendAppVersion(data.recommendedAndroidVersion);
            actions.add("show_upgrade");
        }

        // Needs a home or work place with non-zero latitude, fine location not granted, and the
        // prompt not ignored; places that are missing or at latitude 0 never trigger it.
        if (data.location != null && ((data.location.home != null && data.location.home.lat != 0) || (data.location.work != null && data.location.work.lat != 0))
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && !UserPreferences.get().isIgnoreLocationPermission()) {

            actions.add("show_location_permission");
        }

        SupportLanguagesData supportedLanguages = AppPreferences.get().getSupportedLanguages();
        if (LanguageUtils.isNeedToSetDefaultSystemLanguageOnValidate(data.currentLocale, supportedLanguages)) {
            LanguageUtils.setDefaultLanguage(MainApplication.Companion.getInstance());
            actions.add("update_system_language");
        }

        if (LanguageUtils.isNeedToUpdateSystemLanguageOnValidate(data.currentLocale, supportedLanguages)) {
            LanguageUtils.changeSystemLanguageFromResponse(data.currentLocale);
            actions.add("update_system_language");
        }

        if (LanguageUtils.isNeedToUpdateQuestionLanguageOnValidate(data.currentQsnLocale, supportedLanguages)) {
            LanguageUtils.changeQuestionLanguageFromResponse(data.currentQsnLocale);
            actions.add("update_question_language");
        }

        // Runs on every call regardless of the checks above, so preferences end up holding the
        // server's current locales.
        UserPreferences.get().setSystemLanguage(data.currentLocale);
        UserPreferences.get().setQuestionLanguage(data.currentQsnLocale);
        return actions;
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public static void updateGMTOffset(int gmt) {
        // Uses the same fractional-hour offset as loginUserViaPassword, sent with the caller's gmt
        // value, app language and time zone name; the result is discarded.
        TimeZone tz = TimeZone.getDefault();
        int offsetInMillisecond = tz.getOffset(new Date().getTime());
        Float GMTOffset = TimeUnit.MINUTES.convert(offsetInMillisecond, TimeUnit.MILLISECONDS) / 60F;

        ApiServiceProvider.create("https://api.service.example")
                .updateGmt(gmt
                        , GMTOffset
                        , LanguageUtils.getLanguage()
                        , Util.getTimeZone()
                )
                .map(response -> baseErrorHandler(response))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                },
                error -> {
                }
        );
    }
}
