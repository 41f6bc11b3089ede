package com.jalnorio.frankly

import android.content.Context
import android.support.multidex.MultiDexApplication
import com.apptutti.ad.ADManager
import com.crashlytics.android.Crashlytics
import com.sydania.api.interceptor.HostInterceptor
import com.sydania.extensions.DelegatesExt
import com.sydania.preferences.AppPreferences
import com.sydania.preferences.GlobalPreferences
import com.sydania.preferences.UserPreferences
import com.sydania.tools.notifications.NotificationsUtil
import com.sydania.utils.ColorUtils
import com.jalnorio.frankly.util.Storage
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import io.fabric.sdk.android.Fabric
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

class MainApplication : MultiDexApplication() {

    companion object {
        @JvmStatic
        var instance: MainApplication by DelegatesExt.notNullSingleValue()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the initializers below, so code they run can reach it.
        instance = this
        Fabric.with(this, Crashlytics())
        Storage.instantiate(this)
        AppPreferences.initializeInstance(this)
        UserPreferences.initializeInstance(this)
        GlobalPreferences.initializeInstance(this)
        ColorUtils.init(this)
        // Must run before any Picasso.get() call, because Picasso rejects a singleton once one
        // exists. Integer.MAX_VALUE sets the disk cache size in bytes, so the cache has no
        // practical limit. The endpoint preference is read on each request, as it may be set later.
        Picasso.setSingletonInstance(Picasso.Builder(this)
                .downloader(OkHttp3Downloader(OkHttpClient.Builder()
                        .cache(Cache(File(cacheDir, "picasso-cache"), Integer.MAX_VALUE.toLong()))
                        .addInterceptor { HostInterceptor().apply { host = UserPreferences.get().endpoint }.intercept(it) }
                        .build()))
                .build())
        NotificationsUtil.createChannel()

        // Runs only after Storage and all three preference stores are initialized.
        Storage.checkPreferencesAndMigrateIfNeeded()

        ADManager.getInstance().applicationOnCreate(this)
    }
}
