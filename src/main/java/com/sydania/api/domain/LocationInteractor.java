/*
 * Wraps location-related network calls. checkGeoQuestions returns an Observable for the caller,
 * while the two Google geocoding methods subscribe themselves and report only by posting events on
 * RxBus.
 */
package com.sydania.api.domain;

import android.annotation.SuppressLint;

import com.sydania.api.event.FailureEvent;
import com.sydania.api.event.GeocodingEvent;
import com.sydania.api.event.ReverseGeocodingEvent;
import com.sydania.api.event.RxBus;
import com.sydania.api.response.CheckForGeoQuestionsDataResponse;
import com.sydania.preferences.UserPreferences;
import com.sydania.utils.LanguageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;

public class LocationInteractor extends BaseInteractor {
    /**
     * Queries on an IO thread with the current user id, request type and app language, delivering
     * on the main thread.
     */
    public static Observable<CheckForGeoQuestionsDataResponse> checkGeoQuestions(String locationRequestType) {
        return ApiServiceProvider.create("https://api.service.example")
                .checkForGeoQuestions(UserPreferences.get().getUserId(), locationRequestType, LanguageUtils.getLanguage())
                .map(response -> baseErrorHandler(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressLint("CheckResult")
    public static void googleGeodecoding(String address, String components) {
        // retry(2) allows up to three attempts; if all fail, nothing is posted and listeners
        // receive no event.
        ApiServiceProvider.create("https://maps.googleapis.com")
                .googleDecoding(address, components, LanguageUtils.getLanguage())
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> RxBus.getInstance().send(new GeocodingEvent(response.getResults())),
                        error -> {
                        }
                );
    }

    @SuppressLint("CheckResult")
    public static void googleReverseGeodecoding(double lat, double lng, boolean isHome, String tag) {
        String latLng = lat + "," + lng;
        // Coordinates are joined with Java's double formatting, so 52.5 and 13.4 give "52.5,13.4".
        // A final failure posts a FailureEvent, and a success echoes the original coordinates and
        // isHome flag.
        ApiServiceProvider.create("https://maps.googleapis.com")
                .googleReverseDecoding(latLng, tag, LanguageUtils.getLanguage())
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> RxBus.getInstance().send(new ReverseGeocodingEvent(lat, lng, response, isHome)),
                        error -> RxBus.getInstance().send(new FailureEvent("map", "can't parse data"))
                );
    }
}
