/*
 * Sends answers and loads the question list from the API as RxJava streams that are subscribed on
 * an IO thread and deliver on the main thread.
 */
package com.sydania.api.domain;

import android.content.Context;

import com.sydania.api.parser.QuestionParser;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.model.question.Answer;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.preferences.GlobalPreferences;
import com.sydania.preferences.UserPreferences;
import com.jalnorio.frankly.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;

public class QuestionInteractor extends BaseInteractor {
    /**
     * Posts the answer and returns the response once it has passed the error check.
     */
    public static Observable<BaseDataResponse> answerQuestion(Answer requestQuery) {
        return ApiServiceProvider.create("https://api.service.example")
                .answerQuestion(requestQuery)
                .map(response -> baseErrorHandler(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<BoostedQuestion>> getQuestions(Context context, Map<Integer, Long> headersForCheck, boolean addDelay) {
        // Without a network the stream fails at once and no request is made.
        if (!Util.isNetworkConnected(context)) {
            return Observable.error(new Throwable("Network error"));
        }

        int userId, delay = 0;
        userId = UserPreferences.get().getUserId();
        GlobalPreferences.get().isLoggedUser(userId);

        // The optional 500 ms delay is applied after the error check.
        if (addDelay)
            delay = 500;

        // retry(2) resubscribes on call failures only, up to three attempts; errors from
        // baseErrorHandler are not retried.
        return ApiServiceProvider.create("https://apiv2.service.example")
                .fetchQuestions(false)
                .retry(2)
                .map(response -> baseErrorHandler(response))
                .delay(delay, TimeUnit.MILLISECONDS)
                .map(response -> {
                    // A response without data yields an empty list instead of reaching the parser.
                    if (response.data == null) {
                        return new ArrayList<BoostedQuestion>();
                    }
                    return QuestionParser.parse(response.data, headersForCheck);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
