/*
 * Runs the settings tab by putting one settings screen at a time into the root ViewGroup. Each
 * screen is built on its first visit and then reused; only the troubleshooting screen is built
 * again on every visit. The presenter holds the current UserSetting and the supported-language
 * data that the screens read through settings and languages. updateData refreshes whichever
 * screens exist or are open, while sendUpdateSettings and the language requests send changes
 * through SettingsInteractor. The context must be an AppCompatActivity, because the dispose bag
 * casts it when the presenter is built.
 */
package com.sydania.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v4.util.Pair
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.ViewGroup
import com.andfrankly.app.R
import com.bumptech.glide.Glide
import com.sydania.api.DisposeBag
import com.sydania.api.domain.SettingsInteractor
import com.sydania.database.UserSettingsDao
import com.sydania.model.user_settings.SupportLanguagesData
import com.sydania.model.user_settings.UserSetting
import com.sydania.preferences.AppPreferences
import com.sydania.preferences.GlobalPreferences
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.tools.badges.Badger
import com.sydania.ui.MainTabActivity
import com.sydania.ui.auth.AuthActivity
import com.sydania.ui.settings.SettingsTabFragment.Companion.EMAIL
import com.sydania.ui.settings.SettingsTabFragment.Companion.FEEDBACK
import com.sydania.ui.settings.SettingsTabFragment.Companion.LANGUAGE
import com.sydania.ui.settings.SettingsTabFragment.Companion.NOTIFICATION
import com.sydania.ui.settings.SettingsTabFragment.Companion.NOTIFICATION_TROUBLESHOOTING
import com.sydania.ui.settings.SettingsTabFragment.Companion.SETTINGS
import com.sydania.ui.settings.util.SettingsAnimator
import com.sydania.ui.settings.view.EmailSettingsView
import com.sydania.ui.settings.view.FeedbackSettingsView
import com.sydania.ui.settings.view.LanguageSettingsView
import com.sydania.ui.settings.view.NotificationSettingsView
import com.sydania.ui.settings.view.SettingsView
import com.sydania.ui.settings.view.TroubleshootingSettingsView
import com.sydania.ui.view.BaseControlView
import com.sydania.utils.InternalStorageUtils
import com.sydania.utils.LanguageUtils
import com.jalnorio.frankly.util.Storage
import com.jalnorio.frankly.util.Util
import com.squareup.picasso.Picasso
import unnamed.FeedbackErrorHandler
import unnamed.FeedbackSubmitConsumer
import unnamed.LanguageUpdateConsumer
import unnamed.LanguageUpdateErrorConsumer
import unnamed.LanguageUpdateHandler

class SettingsPresenter(private val context: Context, private val root: ViewGroup, val fragment: SettingsTabFragment) {
    /**
     * The view that displayView added last. showView(SETTINGS) checks it to skip showing the main
     * screen again, and openCalendar acts only when it is the main SettingsView.
     */
    private var currentView: BaseControlView? = null
    /**
     * Each cached screen stays null until showView first builds it, so every refresh method checks
     * it for null before calling it.
     */
    private var settingsView: SettingsView? = null
    private var emailSettingsView: EmailSettingsView? = null
    @JvmField
    var languageSettingsView: LanguageSettingsView? = null
    private var notificationSettingsView: NotificationSettingsView? = null
    @JvmField internal var feedbackSettingsView: FeedbackSettingsView? = null
    /**
     * Backing value for settings, replaced by updateData and by sendUpdateSettings.
     */
    private var userSetting: UserSetting? = null

    // Loaded lazily from the database on first access
    val settings: UserSetting?
        get() {
            if (userSetting == null) {
                userSetting = UserSettingsDao.readUserSettings()
            }
            return userSetting
        }

    private var supportedLanguages: SupportLanguagesData? = null

    /**
     * Prefers the list passed in through updateLanguages; until that happens it falls back to the
     * list stored in AppPreferences.
     */
    val languages: SupportLanguagesData?
        get() {
            var languages = supportedLanguages
            if (languages == null) {
                languages = AppPreferences.get().getSupportedLanguages()
            }
            return languages
        }

    /**
     * The empty defaults hold only until init replaces them with the stored home and work
     * addresses.
     */
    var homeLocation: String? = ""
    var workLocation: String? = ""

    /**
     * The cast happens at construction, so a context that is not an AppCompatActivity throws
     * ClassCastException here.
     */
    private val disposeBag = DisposeBag(context as AppCompatActivity)


    init {
        homeLocation = UserPreferences.get().getHomeAddress()
        workLocation = UserPreferences.get().getWorkAddress()
    }

    /**
     * The main screen is refreshed whenever it exists, but the notification and email screens are
     * refreshed only while open.
     */
    fun updateData(s: UserSetting) {
        this.userSetting = s
        settingsView?.updateData()

        // Update notifications settings
        if (notificationSettingsView != null && notificationSettingsView!!.isOpen) {
            notificationSettingsView!!.updateData()
        }

        // Update email settings
        if (emailSettingsView != null && emailSettingsView!!.isOpen) {
            emailSettingsView!!.updateData()
        }

    }

    /**
     * Sends the new question language together with the current system language, and registers the
     * subscription with the dispose bag.
     */
    fun updateQuestionLangRequest(vg: ViewGroup, lang: String) {
        languageSettingsView?.showProgress()

        val disposable = SettingsInteractor.updateLangLocale(UserPreferences.get().getSystemLanguage(), lang)
                .subscribe(LanguageUpdateHandler(this, vg, lang),
                           LanguageUpdateErrorConsumer(this)
                )

        disposeBag.add(disposable)
    }

    /**
     * Mirror of updateQuestionLangRequest: sends the new system language with the stored question
     * language and uses its own success consumer.
     */
    @SuppressLint("CheckResult")
    fun updateSystemLangRequest(vg: ViewGroup, lang: String) {
        languageSettingsView?.showProgress()

        SettingsInteractor.updateLangLocale(lang, UserPreferences.get().getQuestionLanguage())
            .subscribe(LanguageUpdateConsumer(this, vg, lang),
                        LanguageUpdateErrorConsumer(this)
                )
    }

    internal fun updateLocations(data: Intent) {
    }

    /**
     * The first call to settings loads the value from the database if needed, so both dates are
     * cleared on the same object that is then saved locally and sent.
     */
    internal fun disableOutOfOffice() {
        settings?.setOutOfTheOfficeFrom(null)
        settings?.setOutOfTheOfficeTo(null)
        UserPreferences.get().setUserSettings(settings)
        sendUpdateSettings(userSetting)
    }

    /**
     * Reads the user id and login name first, for the logged-user list and the "login_key" extra,
     * and falls back to the email when the login field is blank.
     */
    fun logout(context: AppCompatActivity) {
        val userId: Int = UserPreferences.get().getUserId()
        var loginField = UserPreferences.get().getLoginField()
        if (TextUtils.isEmpty(loginField)) {
            loginField = UserPreferences.get().getEmail()
        }
        AppPreferences.get().clearInsightData()
        GlobalPreferences.get().addToLoggedUserList(userId)
        InternalStorageUtils.clearStorage(context)
        Badger.applyCount(context, 0)
        Storage.flush()
        // Drops the profile image from Picasso's cache and clears Glide's memory cache.
        val url = Util.getUserImageUrl()
        Picasso.get().invalidate(url)
        Glide.get(context).clearMemory()
        FranklyAnalytics.log(context, "logout")
        LanguageUtils.setDefaultLanguage(context)
        // Starts the auth screen with a slide transition, then finishes the current activity.
        val intent = Intent(context, AuthActivity::class.java)
        intent.putExtra("login_key", loginField)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        context.finish()
    }

    /**
     * Unlike updateData, this stores the setting without refreshing any screen.
     */
    fun sendUpdateSettings(setting: UserSetting?) {
        this.userSetting = setting
        SettingsInteractor.sendUserSettings(setting)
    }

    /**
     * Calls made while another screen is showing are ignored.
     */
    internal fun openCalendar() {
        if (currentView is SettingsView) {
            val settingsView = currentView as SettingsView?
            settingsView!!.openCalendar()
        }
    }

    internal fun updateProfileImage() {
        if (settingsView != null) {
            settingsView!!.updateProfileImage()
        }
    }

    /**
     * The new list becomes what languages returns, and any screen already built is told to reload
     * it.
     */
    internal fun updateLanguages(langs: SupportLanguagesData) {
        supportedLanguages = langs
        if (languageSettingsView != null) {
            languageSettingsView!!.updateLangs()
        }
        if (settingsView != null) {
            settingsView!!.updateLangs()
        }
    }
    
    /**
     * Assumes the hosting activity is a MainTabActivity; any other activity throws
     * ClassCastException.
     */
    fun sendRecommendation() {
        (context as MainTabActivity).sendRecommendation()
    }

    /**
     * Returns false only when the main screen is already shown. Any other known key is shown again
     * and logged on every call. Keys without a branch (LOCATION, PROFILE_PICTURE) change nothing,
     * yet still return true.
     */
    fun showView(c: String): Boolean {
        when (c) {
            SETTINGS -> {
                // An early return keeps the screen from being added again and the analytics event
                // from being logged twice.
                if (currentView is SettingsView) {
                    return false
                }
                if (settingsView == null) {
                    settingsView = SettingsView(context, this)
                }
                FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "settings_main_settings_screen"))
                displayView(settingsView)
            }
            EMAIL -> {
                if (emailSettingsView == null) {
                    emailSettingsView = EmailSettingsView(context, this)
                }
                displayView(emailSettingsView)
                FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "settings_email_screen"))
            }
            NOTIFICATION -> {
                if (notificationSettingsView == null) {
                    notificationSettingsView = NotificationSettingsView(context, this)
                }
                displayView(notificationSettingsView)
                FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "settings_notification_screen"))
            }
            LANGUAGE -> {
                if (languageSettingsView == null) {
                    languageSettingsView = LanguageSettingsView(context, this)
                }
                displayView(languageSettingsView)
                FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "settings_language_screen"))
            }
            // Built fresh on each visit and never cached, and no open_screen event is logged for
            // it.
            NOTIFICATION_TROUBLESHOOTING -> displayView(TroubleshootingSettingsView(context, this))
            FEEDBACK -> {
                if (feedbackSettingsView == null) {
                    feedbackSettingsView = FeedbackSettingsView(context, this)
                }
                displayView(feedbackSettingsView)
                FranklyAnalytics.log(context, "open_screen", Pair("screen_name", "settings_feedback_screen"))
            }
        }
        return true
    }

    /**
     * Returns false when the main screen is already showing, for example on a second back press,
     * so SettingsTabFragment.onBackPressed reports that it did not handle the press.
     */
    fun popToMain(): Boolean {
        return showView(SETTINGS)
    }

    fun goBack() {
        popToMain()
    }

    /**
     * Removing every child first keeps exactly one screen in root, and currentView is set before
     * the cross-fade runs.
     */
    private fun displayView(v: BaseControlView?) {
        root.removeAllViews()
        root.addView(v)
        currentView = v
        SettingsAnimator.crossFade(context, v)
    }

    /**
     * The type and value are joined into one message, e.g. "bug" and "crash" become "bug: crash".
     */
    @SuppressLint("CheckResult")
    fun sendFeedback(feedbackType: String, feedbackValue: String) {
        FranklyAnalytics.log(context, "change_setting", Pair("parameter", FEEDBACK))
        SettingsInteractor.sendFeedback("$feedbackType: $feedbackValue").subscribe(FeedbackSubmitConsumer(this), FeedbackErrorHandler(this))

    }

    companion object {

        /**
         * The request code that SettingsTabFragment.onActivityResult checks before passing
         * location data on.
         */
        var LOCATION_SCREEN_REQUEST = 0x190
    }
}
