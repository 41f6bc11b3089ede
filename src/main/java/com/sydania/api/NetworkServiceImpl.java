/*
 * Builds one Retrofit Api per base URL and caches it, so callers asking for the same URL share one
 * client and its interceptor state. The constructor passes the stored endpoint to the host
 * interceptor, assembles an OkHttp client with the interceptors, and combines a Gson converter
 * with an HTML converter. locale passes a language to the shared header interceptor, so the change
 * reaches every holder of that instance.
 */
package com.sydania.api;

import com.sydania.api.converter.BaseConverter;
import com.sydania.api.converter.HtmlConverterFactory;
import com.sydania.api.interceptor.HeaderInterceptor;
import com.sydania.api.interceptor.HostInterceptor;
import com.sydania.api.interceptor.LanguageInterceptor;
import com.sydania.api.interceptor.NetworkStatusInterceptor;
import com.sydania.preferences.UserPreferences;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkServiceImpl implements NetworkService {

    /**
     * Keyed by the exact base URL string, so two URLs that differ only by a trailing slash produce
     * separate instances.
     */
    public static Map<String, NetworkServiceImpl> instances = new HashMap<>();

    public Api api;

    public HostInterceptor hostInterceptor = new HostInterceptor();
    public HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    public LanguageInterceptor languageInterceptor = new LanguageInterceptor();
    public HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    public NetworkStatusInterceptor networkStatusInterceptor = new NetworkStatusInterceptor();

    /**
     * Synchronized so that two threads asking for the same new URL at once cannot both create and
     * store an instance.
     */
    public static synchronized NetworkServiceImpl getInstance(String determinedBaseUrl) {
        NetworkServiceImpl instance;
        if(instances.containsKey(determinedBaseUrl))
            instance = instances.get(determinedBaseUrl);
        else {
            instance = new NetworkServiceImpl(determinedBaseUrl);
            instances.put(determinedBaseUrl, instance);
        }
        return instance;
    }

    public NetworkServiceImpl(String baseUrl) {
        BaseConverter converter;

        headerInterceptor.setCurrentUrl(baseUrl);
        // The endpoint is read from UserPreferences once, at construction.
        hostInterceptor.setHost(UserPreferences.get().getEndpoint());

        Gson gson = GsonProvider.createGson();

        // OkHttp runs interceptors in the order they are added, so the network status check runs
        // first, and logging sees the request before the language interceptor handles it; connect
        // and read each time out after one minute.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(networkStatusInterceptor)
                .addInterceptor(hostInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(languageInterceptor)
                .build();

        converter = new BaseConverter(
                GsonConverterFactory.create(gson),
                HtmlConverterFactory.create()
        );

        // Through this call adapter, the Observables perform their calls on the io scheduler by
        // default.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(converter)
                .client(client)
                .build()
                .create(Api.class);
    }

    /**
     * Returns this, so calls can be chained as locale(x).use().
     */
    public NetworkService locale(String locale) {
        headerInterceptor.setLang(locale);
        return this;
    }

    public Api use() {
        return api;
    }

}
