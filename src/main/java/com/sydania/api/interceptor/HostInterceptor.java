/*
 * Rewrites the scheme and host of each request to those parsed from the configured host string,
 * leaving the path and query as they were; a null or empty host sends the request unchanged.
 */
package com.sydania.api.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostInterceptor implements Interceptor {

    public volatile String host;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The volatile field is read once, so a concurrent setHost cannot change the value between
        // the empty check and the parse.
        String host = this.host;

        // Redirects the request to the configured scheme and host
        if (!TextUtils.isEmpty(host)) {
            HttpUrl newUrl = HttpUrl.parse(host);
            HttpUrl url = request.url()
                    .newBuilder()
                    .scheme(newUrl.scheme())
                    .host(newUrl.host())
                    .build();
            request = request.newBuilder().url(url).build();
        }

        return chain.proceed(request);
    }

    public void setHost(String host) {
        this.host = host;
    }

}
