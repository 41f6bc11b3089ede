/*
 * Adds an app token header to every outgoing request and, when the stored current URL equals the
 * main API host string, also sets the fixed Basic Authorization header. currentUrl must be set
 * through setCurrentUrl before the first request passes through.
 */
package com.sydania.api.interceptor;

import com.sydania.preferences.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public static final String AUTHORIZATION_TOKEN = "Basic YOUR_BASIC_AUTH_TOKEN";
    public volatile String currentUrl;
    public volatile String lang;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Basic authorization is only sent to the main API host
        if (currentUrl.equals("https://api.service.example")) {
            request = request
                    .newBuilder()
                    .header("Authorization", AUTHORIZATION_TOKEN)
                    .header("App-Authorization", AppPreferences.get().getAppToken())
                    .method(request.method(), request.body())
                    .build();
        } else {
            // Other hosts get only the app token. It is read from AppPreferences on each request,
            // so a changed token applies to the next call without rebuilding the client.
            request = request
                    .newBuilder()
                    .header("App-Authorization", AppPreferences.get().getAppToken())
                    .method(request.method(), request.body())
                    .build();
        }

        return chain.proceed(request);
    }

    public void setCurrentUrl(String host) {
        currentUrl = host;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
