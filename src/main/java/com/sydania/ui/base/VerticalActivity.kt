/*
 * Base activity that forces portrait, applies the app's chosen language to every subclass and
 * reports returns after a pause. On Android N and later, attachBaseContext picks a language code
 * from stored preferences and wraps the base context in one configured for that locale; earlier
 * versions keep the base context unchanged. A pause timestamp shared by all subclasses lets
 * onResume call onAppResumed only when more than a second has passed since any of them paused.
 */
package com.sydania.ui.base

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.accessibility.AccessibilityEvent

import com.sydania.preferences.AppPreferences
import com.sydania.preferences.UserPreferences
import com.sydania.utils.LanguageUtils

import java.util.Locale

open class VerticalActivity: AppCompatActivity() {

    @TargetApi(Build.VERSION_CODES.N)
    private fun createLocalizedContext(context: Context, lang: String): Context {
        val locale = LanguageUtils.localeOf(lang)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    override fun attachBaseContext(newBase: Context) {
        var context: Context = newBase
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val prefs = AppPreferences.get()
            val languages = prefs.getSupportedLanguages()
            var systemLanguage = LanguageUtils.getDefaultLanguage()
            val userSystemLanguage = UserPreferences.get().getSystemLanguage()
            // Without a non-empty supported list, the device default language stays. If the list
            // lacks the user's stored language, LanguageUtils supplies a fallback from the
            // supported data.
            languages?.let {
                val localizationLanguages = it.systemLanguagesCodesList
                if (localizationLanguages != null && localizationLanguages.size > 0) {
                    systemLanguage = if (!localizationLanguages.contains(userSystemLanguage)) {
                        LanguageUtils.getLanguageToDisplayIfNotSupportedInApp(it)
                    } else {
                        userSystemLanguage
                    }
                }
            }
            if (systemLanguage == "zh-Hans") {
                systemLanguage = "zh"
            }
            context = createLocalizedContext(newBase, systemLanguage)
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        // Example: a pause at 10000 ms and a resume at 10500 ms differ by 500, so there is no
        // call; a resume at 12000 ms gives 2000 and calls onAppResumed. While lastPauseTime is
        // still 0, the first resume always qualifies.
        if (currentTime - lastPauseTime > 1000) {
            onAppResumed()
        }
    }

    // Called on resume when more than a second has passed since the last pause
    open fun onAppResumed() {}

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return true
    }

    companion object {
        /**
         * Static, so pausing one activity and resuming another within a second does not count as a
         * return.
         */
        private var lastPauseTime: Long = 0
    }
}
