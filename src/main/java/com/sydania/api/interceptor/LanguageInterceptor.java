/*
 * Appends lang and question_lang query parameters, taken from LanguageUtils at request time, to
 * requests whose host equals that of the fixed v2 API URL; requests to any other host pass through
 * unchanged.
 */
package com.sydania.api.interceptor;

import android.text.TextUtils;

import com.sydania.utils.LanguageUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LanguageInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String searchedHost = request.url().host();
        HttpUrl newUrl = HttpUrl.parse("https://apiv2.service.example");
        // Language parameters are only added for the v2 API host
        if (!TextUtils.isEmpty(searchedHost) && newUrl != null && searchedHost.equals(newUrl.host())) {
            // addQueryParameter appends rather than replaces, so a request that already carries
            // lang keeps its old value alongside the new one.
            HttpUrl url = request.url()
                    .newBuilder()
                    .addQueryParameter("lang", LanguageUtils.getLanguage())
                    .addQueryParameter("question_lang", LanguageUtils.getQuestionLanguage())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
