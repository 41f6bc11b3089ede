/*
 * Short-circuits requests with synthetic local responses. When no network is detected it returns
 * an error response without calling the chain. When the rest of the chain throws an SSLException
 * it turns that into a certificate error response. Callers therefore see these two failures as
 * ApiErrors response codes rather than exceptions.
 */
package com.sydania.api.interceptor;

import com.jalnorio.frankly.MainApplication;
import com.jalnorio.frankly.util.Util;
import com.sydania.api.ApiErrors;

import java.io.IOException;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkStatusInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean isConnectionDetected = Util.isNetworkConnected(MainApplication.Companion.getInstance());
        if (!isConnectionDetected) {
            // LOCAL_ERROR_CODE_NETWORK_PROBLEM means no connection; the chain is never called, so
            // nothing is sent.
            return new Response.Builder()
                    .code(ApiErrors.LOCAL_ERROR_CODE_NETWORK_PROBLEM)
                    .request(chain.request())
                    .message("Network error")
                    .body(ResponseBody.create(MediaType.parse("{}"), "{}"))
                    .protocol(Protocol.HTTP_2)
                    .build();
        }
        try {
            // Both synthetic responses set request, protocol, code and message, which
            // Response.Builder needs for build() to succeed; each carries the original request and
            // a fixed "{}" body.
            return chain.proceed(chain.request());
        } catch (SSLException e) {
            // LOCAL_ERROR_CODE_CERTIFICATE_PROBLEM reports an SSLException from the rest of the
            // chain; other IOExceptions still propagate.
            return new Response.Builder()
                    .code(ApiErrors.LOCAL_ERROR_CODE_CERTIFICATE_PROBLEM)
                    .request(chain.request())
                    .message("Invalid certificate")
                    .body(ResponseBody.create(MediaType.parse("{}"), "{}"))
                    .protocol(Protocol.HTTP_2)
                    .build();
        }
    }

}
