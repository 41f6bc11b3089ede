/*
 * Builds the notification settings screen: a master "notify me" switch, a reminders switch, and
 * one inflated row for each frequency and each channel found in the presenter's UserSetting.
 * refresh copies presenter.settings into the shared setting field and redraws the rows, enabling
 * or dimming them by the master active flag. Each row's click listener is given this view, and
 * selectFrequency and setChannelState change the entries of setting in place. saveSettings hands
 * the changed object back to the presenter. onStart and updateData call refresh, so rows appear
 * only after one of them runs.
 */
package com.sydania.ui.settings.view

import android.content.Context
import android.os.Build
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton

import butterknife.ButterKnife

import com.andfrankly.app.R
import com.sydania.model.TopBarData
import com.sydania.model.user_settings.UserSetting
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.settings.SettingsPresenter
import com.sydania.ui.view.BaseControlView

import kotlinx.android.synthetic.main.view_notifications.view.*
import kotlinx.android.synthetic.main.view_settings_detail_switcher.view.*

import unnamed.BackButtonListener
import unnamed.SwitcherClickListener
import unnamed.RemindClickListener
import unnamed.NotificationTroubleshootClickListener
import unnamed.ChannelClickListener
import unnamed.FrequencyClickListener

class NotificationSettingsView(context: Context, @JvmField internal val presenter: SettingsPresenter) : BaseControlView(context, null) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Inflated with no parent; init then attaches it to this view with addView.
     */
    private val rootView = inflater.inflate(R.layout.view_notifications, null)

    /**
     * Stays null until refresh runs. Frequency and channel edits change this object directly, and
     * saveSettings sends it unchanged.
     */
    var setting: UserSetting? = null

    init {
        ButterKnife.bind(this, rootView)
        addView(rootView)

        val data = TopBarData.builder("childView")
                .setTitle(context.resources.getString(R.string.cmn_settings_notifications))
                .setBackButtonListener(BackButtonListener(this@NotificationSettingsView))
                .build()
        topBar.setData(data)

        // Both switch rows use the same detail layout, so each row's title is set here.
        notificationDetailSwitcher.viewSettingsDetailTitle.text = resources.getString(R.string.cmn_settings_notify_me)

        notificationDetailRemind.viewSettingsDetailTitle.text = resources.getString(R.string.cmn_settings_send_me_reminders)

        notificationDetailSwitcher.setOnClickListener(SwitcherClickListener(this@NotificationSettingsView))
        notificationDetailRemind.setOnClickListener(RemindClickListener(this@NotificationSettingsView))

        notificationTroubleshooting.setOnClickListener(NotificationTroubleshootClickListener(this@NotificationSettingsView))
    }

    /**
     * Clearing the container first keeps repeated calls from stacking duplicate rows. isActive is
     * the master switch state, passed to every row and its listener.
     */
    fun updateChannels(isActive: Boolean) {
        notificationDetailChannelContainer?.removeAllViews()

        if (setting?.notifications?.channels != null) {
            for (channel in setting!!.notifications!!.channels!!) {
                val detailView = inflater.inflate(R.layout.view_settings_detail_switcher, null, false) as ViewGroup
                bindItemView(detailView, channel.name, channel.title, channel.isActive, isActive)

                detailView.setOnClickListener(ChannelClickListener(this@NotificationSettingsView, isActive))

                notificationDetailChannelContainer?.addView(detailView)
            }
        }

        // A disabled section is drawn at half opacity, here and in every row.
        notificationChannelText?.alpha = if(isActive) 1f else 0.5f
    }

    fun refresh() {
        setting = presenter.settings

        // With no notifications block, the master toggle is turned off, yet details are drawn as
        // enabled. The frequency and channel lists are unreachable through a null block, so both
        // containers just end up empty. The reminders toggle keeps whatever state it had.
        if (setting?.notifications == null) {
            notificationDetailSwitcher.viewSettingsDetailToggle.isChecked = false
            updateDetails(true)
        } else {
            notificationDetailSwitcher.viewSettingsDetailToggle.isChecked = setting?.notifications?.isActive == true

            // An isActive that is null counts as false, so the rows are built disabled and dimmed.
            updateDetails(setting?.notifications?.isActive == true)
            notificationDetailRemind.viewSettingsDetailToggle.isChecked = setting?.isReminders == true
        }
    }

    fun saveSettings() {
        // The analytics event is logged even when nothing is sent below.
        FranklyAnalytics.log(context, "change_setting", Pair("parameter", "notification"))

        if (setting?.notifications != null) {
            // Sends the whole setting object, including in-place changes made by selectFrequency
            // and setChannelState.
            presenter.sendUpdateSettings(setting)
        }
    }

    override fun onStart() {
        super.onStart()
        refresh()
    }

    fun updateData() {
        refresh()
    }

    fun updateDetails(isEnabled: Boolean) {
        // Frequencies are drawn before channels, and each call rebuilds both lists.
        updateFrequencies(isEnabled)
        updateChannels(isEnabled)
    }

    fun updateFrequencies(isEnabled : Boolean) {
        notificationDetailContainer?.removeAllViews()

        if (setting?.notifications?.frequency != null) {
            for (item in setting!!.notifications!!.frequency!!) {
                // Frequencies use the checkbox row layout, while channels use the switcher layout.
                val detailView = inflater.inflate(R.layout.view_settings_detail_checkbox, null, false) as ViewGroup
                bindItemView(detailView, item.name, item.title, item.isActive, isEnabled)

                detailView.setOnClickListener(FrequencyClickListener(this@NotificationSettingsView, isEnabled))
                notificationDetailContainer.addView(detailView)
            }
        }

        notificationNotificationText.alpha = if(isEnabled) 1f else 0.5f
    }

    fun bindItemView(detailView: ViewGroup, name: String, title: String, active: Boolean, detailsEnabled: Boolean) {
        // The toggle is looked up by id, so checkbox rows and switcher rows both work here.
        detailView.findViewById<CompoundButton>(R.id.viewSettingsDetailToggle).isChecked = active

        val label = detailView.viewSettingsDetailTitle

        // An empty title keeps the layout's default text
        if (title.isNotEmpty()) label.text = title

        detailView.isEnabled = detailsEnabled

        detailView.findViewById<CompoundButton>(R.id.viewSettingsDetailToggle).isEnabled = detailsEnabled

        label.alpha = if (detailsEnabled) 1f else 0.5f

        // setLabelFor exists only from API level 17, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 17) {
            label.setLabelFor(R.id.viewSettingsDetailToggle)
        }

        // The item's name is stored as the row tag, which ties a row back to its model entry.
        detailView.tag = name
    }

    // Only the frequency with the given name stays active
    fun selectFrequency(detailView: ViewGroup, name: String) {
        // For example, with frequencies a, b and c and name b, the model ends with only b active.
        if (setting != null && setting?.notifications != null && setting?.notifications!!.frequency != null) {
            for (item in setting!!.notifications!!.frequency!!) {
                if (item.name == name) {
                    item.isActive = true
                    detailView.findViewById<CheckBox>(R.id.viewSettingsDetailToggle).isChecked = true
                } else {
                    item.isActive = false
                    detailView.findViewById<CheckBox>(R.id.viewSettingsDetailToggle).isChecked = false
                }
            }
        }

        // Rebuilds every frequency row from the updated model, always as enabled.
        updateFrequencies(true)
    }

    /**
     * Changes only the channel whose name matches and does not rebuild the rows, unlike
     * selectFrequency.
     */
    fun setChannelState(detailView: ViewGroup, name: String, active: Boolean) {
        if (setting != null && setting?.notifications != null && setting?.notifications?.channels != null) {
            for (item in setting?.notifications!!.channels!!) {
                if (item.name == name) {
                    item.isActive = active
                    detailView.viewSettingsDetailToggle.isChecked = active
                }
            }
        }
    }
}
