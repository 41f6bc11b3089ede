/*
 * Shows the notification troubleshooting child screen. It has a top bar whose back button listener
 * is bound to this view, and three buttons: one opens settings, one opens battery settings, and
 * the check button gets NoOpClickListener. Everything is set up once in init, and the view keeps
 * no state beyond its inflated root.
 */
package com.sydania.ui.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.andfrankly.app.R
import com.sydania.model.TopBarData
import com.sydania.ui.settings.SettingsPresenter
import com.sydania.ui.view.BaseControlView
import kotlinx.android.synthetic.main.view_troubleshooting.view.*
import unnamed.BackButtonListener2
import unnamed.NoOpClickListener
import unnamed.OpenBatterySettingsClickListener
import unnamed.OpenSettingsClickListener

class TroubleshootingSettingsView(context: Context, internal var presenter: SettingsPresenter) :
    BaseControlView(context, null) {

    private val rootView: View

    init {
        // Inflated without a parent and then added, so the synthetic topbar and button properties
        // can be used after this point.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_troubleshooting, null)
        addView(rootView)
        topbar.setData(TopBarData.builder("childView")
            .setTitle(context.resources.getString(R.string.cmn_settings_notifications_troubleshooting))
            .setBackButtonListener(BackButtonListener2(this))
            .build())
        // Both settings listeners receive the Context, not this view.
        settingsNotificationOpenSettings.setOnClickListener(OpenSettingsClickListener(context))
        settingsNotificationOpenBattery.setOnClickListener(OpenBatterySettingsClickListener(context))
        settingsNotificationCheck.setOnClickListener(NoOpClickListener)
    }
}
