/*
 * Builds the settings screen. It inflates a layout, draws each settings row with an icon, a title,
 * a text and a full or dimmed look, and attaches click listeners to the rows and buttons.
 * refreshSettings copies the presenter's loaded settings into the `setting` field and then redraws
 * the rows, the absence block and the recommend button. It runs on onStart, updateData and
 * updateLangs. Picked dates come back from the calendar helper through updateOutOfOfficeDate, and
 * location changes come through updateLocation. Both write into that same `setting` object and
 * pass it to the presenter to send.
 */
package com.sydania.ui.settings.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.andfrankly.app.R
import com.jalnorio.frankly.BuildConfig
import com.sydania.api.event.RxBus
import com.sydania.api.event.UITabEvent
import com.sydania.extensions.gone
import com.sydania.extensions.visible
import com.sydania.model.LocationItem
import com.sydania.model.TopBarData
import com.sydania.model.user_settings.UserSetting
import com.sydania.preferences.UserPreferences
import com.sydania.ui.settings.SettingsPresenter
import com.sydania.ui.settings.util.SettingsViewCalendarHelper
import com.sydania.ui.view.BaseControlView
import com.sydania.ui.view.TopBar
import com.sydania.utils.DateUtils
import com.sydania.utils.GlobalConstants
import java.util.Date
import kotlinx.android.synthetic.main.view_settings.view.*
import unnamed.AbsenceClickListener
import unnamed.AbsenceFromClickListener
import unnamed.AbsenceToClickListener
import unnamed.FeedbackClickListener
import unnamed.HomeClickListener
import unnamed.LanguageClickListener
import unnamed.LogoutClickListener
import unnamed.RecommendClickListener
import unnamed.SettingsClickListener
import unnamed.SettingsEmailClickListener
import unnamed.WorkClickListener

/**
 * Implements the helper's calendar listener, so the helper built in init reports each picked date
 * through updateOutOfOfficeDate.
 */
class SettingsView(context: Context, @JvmField internal val presenter: SettingsPresenter) :
    BaseControlView(context, null), SettingsViewCalendarHelper.SettingsCalendarListener {

    /**
     * A snapshot of presenter.settings, replaced on every refreshSettings. It is null before the
     * first refresh and whenever the presenter has none. While it is null, date and location
     * changes are not stored, but the presenter is still called.
     */
    @JvmField internal var setting: UserSetting? = null
    /**
     * Receives both absence value views and this view as its listener, so it can show picked dates
     * and report them back.
     */
    internal val calendarHelper: SettingsViewCalendarHelper

    init {
        // Must come before every synthetic view property below, because those views are looked up
        // inside this inflated child.
        addView(LayoutInflater.from(context).inflate(R.layout.view_settings, null))

        calendarHelper = SettingsViewCalendarHelper(
            context,
            settingsAbsenceFromValue,
            settingsAbsenceToValue,
            this
        )

        topBar.setData(TopBarData.builder("settingsTab")
            .setTitle(context.resources.getString(R.string.cmn_settings_main_screen_title)).build())

        // The absence block starts switched off and hidden. Its dates are filled only by
        // refreshSettings, once settings are loaded.
        setAbsenceVisible(false)
        updateItems(presenter.settings != null)

        // The version label is set once, here, and nothing else in this class changes it.
        settingsAppVersion.text = "v. 2.4.0"

        // Runs last, after every row has been bound.
        setupListeners()
    }

    /**
     * Availability changes only transparency, and click listeners stay attached. Language and
     * feedback are always drawn at full alpha. Home and work show the addresses from
     * UserPreferences, and the other rows get empty text.
     */
    fun updateItems(available: Boolean) {
        bindItem(
            settingHome,
            icon = R.drawable.ic_home,
            titleId = R.string.cmn_settings_home,
            text = UserPreferences.get().homeAddress,
            isAvailable = available
        )
        bindItem(
            settingWork,
            icon = R.drawable.ic_work,
            titleId = R.string.cmn_settings_workplace,
            text = UserPreferences.get().workAddress,
            isAvailable = available
        )
        bindItem(
            settingNotification,
            icon = R.drawable.ic_notification,
            titleId = R.string.cmn_settings_notifications,
            text = "",
            isAvailable = available
        )
        bindItem(
            settingLanguage,
            icon = R.drawable.ic_language,
            titleId = R.string.cmn_settings_language,
            text = "",
            isAvailable = true
        )
        bindItem(
            settingEmail,
            icon = R.drawable.ic_mail,
            titleId = R.string.cmn_settings_emails,
            text = "",
            isAvailable = available
        )
        bindItem(
            settingFeedback,
            icon = R.drawable.ic_feedback_new,
            titleId = R.string.cmn_settings_feedback,
            text = "",
            isAvailable = true
        )
    }

    /**
     * Re-reads the presenter on every call. With no settings, the rows are dimmed, and the absence
     * switch and location texts keep their previous state.
     */
    fun refreshSettings() {
        setting = presenter.settings
        val s = setting
        if (s == null) {
            updateItems(false)
        } else {
            updateItems(true)
            // An absence counts only when both ends are set. A single stored end leaves the block
            // hidden.
            var absenceStateOn: Boolean = s.outOfTheOfficeFrom != null && s.outOfTheOfficeTo != null
            if (absenceStateOn) {
                // The absence is still active while its end is not before the end of today
                absenceStateOn = !calendarHelper.getEndOfDayDate(Date()).after(s.outOfTheOfficeTo)
            }
            setAbsenceVisible(absenceStateOn)
            if (absenceStateOn) {
                val from = s.outOfTheOfficeFrom
                val to = s.outOfTheOfficeTo
                // The dates are read into locals so they can be smart-cast to non-null before
                // their millis are passed to the helper.
                if (from != null && to != null) {
                    calendarHelper.setDates(from.time, to.time)
                }
            }
            // Replaces the UserPreferences addresses written by updateItems with the presenter's
            // home and work locations.
            settingHome.findViewById<TextView>(R.id.settingsItemText).text = presenter.homeLocation
            settingWork.findViewById<TextView>(R.id.settingsItemText).text = presenter.workLocation
        }

        // Location settings are hidden whether or not the map is disabled
        if (UserPreferences.get().mapDisabled) {
            settingWork.gone()
            settingHome.gone()
            settingsLocationText.gone()
        } else {
            settingWork.gone()
            settingHome.gone()
            settingsLocationText.gone()
        }

        // The preference is applied first, so the flavor check below can still hide the button
        // when the preference would show it.
        if (UserPreferences.get().recommendationDisabled) {
            settingsRecommendButton.gone()
        } else {
            settingsRecommendButton.visible()

        }
        // The recommend button is always hidden in the chinese flavor
        if (BuildConfig.FLAVOR == GlobalConstants.FLAVOR_CHINESE) {
            settingsRecommendButton.gone()
        }

    }

    /**
     * Called once from init, and calling it again replaces every listener. Home and work share
     * listener objects that take no reference to this view, and every other listener is created
     * bound to this view.
     */
    fun setupListeners() {
        settingsAbsenceContainer.setOnClickListener(AbsenceClickListener(this))
        settingAbsenceFromContainer.setOnClickListener(AbsenceFromClickListener(this))
        settingAbsenceToContainer.setOnClickListener(AbsenceToClickListener(this))
        settingHome.setOnClickListener(HomeClickListener)
        settingWork.setOnClickListener(WorkClickListener)
        settingNotification.setOnClickListener(SettingsClickListener(this))
        settingLanguage.setOnClickListener(LanguageClickListener(this))
        settingEmail.setOnClickListener(SettingsEmailClickListener(this))
        settingFeedback.setOnClickListener(FeedbackClickListener(this))
        settingsRecommendButton.setOnClickListener(RecommendClickListener(this))
        settingsLogoutButton.setOnClickListener(LogoutClickListener(this))
    }

    /**
     * Each start of the view reloads the presenter's settings into the screen.
     */
    override fun onStart() {
        refreshSettings()
    }

    /**
     * Always opens the start-date picker, whose id "from" selects the start-date branch in
     * updateOutOfOfficeDate.
     */
    fun openCalendar() {
        calendarHelper.openPicker("from")
    }

    /**
     * A "from" id sets the start date and any other id sets the end date. Both are stored as
     * strings in the YYYYMMDDTHHMM format. With no setting loaded, no date is stored, but the
     * refresh event and (after the end date) the update are still sent.
     */
    override fun updateOutOfOfficeDate(pickerId: String, timeInMillis: Long) {
        // Shows and checks the absence block on any pick, even when no setting is loaded.
        setAbsenceVisible(true)
        val s = setting
        if (s != null) {
            if (pickerId == "from") {
                s.setOutOfTheOfficeFrom(DateUtils.dateToString(Date(timeInMillis), DateUtils.YYYYMMDDTHHMM))
            } else {
                s.setOutOfTheOfficeTo(DateUtils.dateToString(Date(timeInMillis), DateUtils.YYYYMMDDTHHMM))
            }
        }

        // Sent for both the start pick and the end pick, so two refresh events go out per absence
        // range.
        RxBus.getInstance().send(UITabEvent("refresh"))
        // A "from" is always followed by its "to", so one update goes out with both dates: two in
        // flight could be answered out of order, the one without the end last.
        if (pickerId != "from") presenter.sendUpdateSettings(setting)
    }

    /**
     * Same effect as onStart.
     */
    fun updateData() {
        refreshSettings()
    }


    /**
     * Also just a full refresh. The language row's text is always empty, so there is no
     * language-specific redraw.
     */
    fun updateLangs() {
        refreshSettings()
    }

    /**
     * The row text comes from the presenter, not from the location argument. If `setting` or its
     * location is null, the assignment is skipped, but the update is still sent with `setting` as
     * it stands.
     */
    fun updateLocation(isHome: Boolean, location: LocationItem?) {
        if (isHome) {
            settingHome.findViewById<TextView>(R.id.settingsItemText).text = presenter.homeLocation
            setting?.location?.home = location
        } else {
            settingWork.findViewById<TextView>(R.id.settingsItemText).text = presenter.workLocation
            setting?.location?.work = location
        }

        presenter.sendUpdateSettings(setting)
    }

    fun updateProfileImage() {
        // A null top bar is skipped.
        topBar?.updateProfilePicture()
    }

    /**
     * Each row layout must contain views with the four ids looked up here. The icon background is
     * tinted by multiplying it with the question action color. For example, when unavailable, the
     * background drops to 0.8 alpha and the title and text to 0.5.
     */
    private fun bindItem(view: View, icon: Int, titleId: Int, text: String, isAvailable: Boolean) {
        view.findViewById<ImageView>(R.id.settingsItemIcon).setImageResource(icon)
        view.findViewById<TextView>(R.id.settingsItemTitle).text = resources.getString(titleId)
        view.findViewById<TextView>(R.id.settingsItemText).text = text
        view.findViewById<ImageView>(R.id.settingsItemIconBg).setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.question_action_color
            ), android.graphics.PorterDuff.Mode.MULTIPLY
        )
        view.findViewById<ImageView>(R.id.settingsItemIconBg).alpha = (if (isAvailable) 1f else 0.8f)
        view.findViewById<TextView>(R.id.settingsItemTitle).alpha = if (isAvailable) 1f else 0.5f
        view.findViewById<TextView>(R.id.settingsItemText).alpha = if (isAvailable) 1f else 0.5f
    }

    /**
     * The switch's checked state and the visibility of both date containers always move together.
     */
    fun setAbsenceVisible(visible: Boolean) {
        settingsAbsenceSwitch.isChecked = visible
        settingAbsenceFromContainer.visibility = if (visible) View.VISIBLE else View.GONE
        settingAbsenceToContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
