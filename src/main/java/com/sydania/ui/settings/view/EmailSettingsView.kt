/*
 * Shows the email settings screen: a master switch for email plus one switch row per email type,
 * all driven by the UserSetting taken from the presenter. loadSettings runs from both onStart and
 * updateData. It reads the presenter's settings into the setting field, sets the master switch and
 * rebuilds the type rows through refreshDetails and renderEmailTypes. Clicks on the master switch
 * or on a type row change that same setting object in place. logChangeAndSave then logs an
 * analytics event and sends the whole setting back through the presenter.
 */
package com.sydania.ui.settings.view

import android.content.Context
import android.support.v4.util.Pair
import android.support.v7.widget.SwitchCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.andfrankly.app.R
import com.sydania.model.TopBarData
import com.sydania.model.user_settings.UserEmail
import com.sydania.model.user_settings.UserSetting
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.settings.SettingsPresenter
import com.sydania.ui.view.BaseControlView
import com.sydania.ui.view.TopBar

class EmailSettingsView(context: Context, @JvmField val presenter: SettingsPresenter) : BaseControlView(context, null) {
  /**
   * Shared by every click handler and null until loadSettings runs; while it is null no rows are
   * drawn and master switch clicks change nothing.
   */
  private var setting: UserSetting? = null

  private val inflater: LayoutInflater = LayoutInflater.from(context)

  init {
    addView(LayoutInflater.from(context).inflate(R.layout.view_email, null))
    findViewById<TopBar>(R.id.topBar).setData(
      TopBarData.builder("childView")
        .setTitle(context.resources.getString(R.string.cmn_settings_emails))
        .setBackButtonListener { presenter.goBack() }
        .build()
    )
    val emailDetailSwitcher: View = findViewById(R.id.emailDetailSwitcher)
    emailDetailSwitcher
      .findViewById<TextView>(R.id.viewSettingsDetailTitle).text = resources.getString(R.string.cmn_global_settings_send_me_emails)
  }

  /**
   * Clears the container before inflating one row per type, so repeated calls never duplicate
   * rows. Each row's click handler keeps the emailActive value from render time. That value stays
   * current because every master switch change rerenders through refreshDetails.
   */
  private fun renderEmailTypes(emailActive: Boolean) {
    findViewById<LinearLayout>(R.id.emailDetailContainer).removeAllViews()
    setting?.email?.types?.forEach {
      val typeItemView = inflater.inflate(R.layout.view_settings_detail_switcher, null, false) as ViewGroup
      bindTypeRow(typeItemView, it.name, it.title, it.isActive, emailActive)
      typeItemView.setOnClickListener { view ->
        if (emailActive) {
          // Each row is tagged with the name of its email type
          val toggle = view.findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle)
          setTypeActive(view as ViewGroup, view.tag as String, !toggle.isChecked)
          logChangeAndSave()
        }
      }
      findViewById<LinearLayout>(R.id.emailDetailContainer).addView(typeItemView)
    }
    // The section text drops to half opacity while email is off, matching the dimmed row titles.
    findViewById<TextView>(R.id.emailText).alpha = if (emailActive) 1.0f else 0.5f
  }

  private fun loadSettings() {
    setting = presenter.settings
    // A setting without an email block is shown as switched on, with no type rows because there
    // are no types to iterate.
    when (setting?.email) {
      null -> {
        findViewById<View>(R.id.emailDetailSwitcher)
          .findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle).isChecked = true
        refreshDetails(true)
      }
      else -> {
        findViewById<View>(R.id.emailDetailSwitcher)
          .findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle).isChecked = setting?.email?.isActive == true
        refreshDetails(setting?.email?.isActive == true)
      }
    }
    findViewById<View>(R.id.emailDetailSwitcher).setOnClickListener {
      val setting: UserSetting? = this.setting
      // With no email block the current state counts as true, so the first click yields false and
      // the switch shown as on by loadSettings turns off.
      val isActive = !(setting?.email?.isActive ?: true)
      // A missing block is created with the new flag and an empty type list. Otherwise only the flag
      // changes and the existing types are kept.
      setting?.email = if (setting?.email == null) {
        UserEmail(isActive, ArrayList())
      } else {
        UserEmail(isActive, setting.email?.types)
      }
      // The switch, rows and save change only when a setting was loaded; saveSettings will send it
      // because the email block now exists.
      if (setting != null) {
        it.findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle).isChecked = isActive
        refreshDetails(isActive)
        logChangeAndSave()
      }
    }
  }

  /**
   * Sends the full setting object, not just its email part, and sends nothing while the email
   * block is null.
   */
  private fun saveSettings() {
    setting?.let {
      if (it.email != null) {
        presenter.sendUpdateSettings(it)
      }
    }
  }

  private fun logChangeAndSave() {
    FranklyAnalytics.log(context, "change_setting", Pair("parameter", "email"))
    saveSettings()
  }

  override fun onStart() {
    super.onStart()
    loadSettings()
  }

  fun updateData() {
    loadSettings()
  }

  private fun refreshDetails(emailActive: Boolean) {
    renderEmailTypes(emailActive)
  }

  /**
   * The title is replaced only when non-empty, so an empty title leaves the layout's own text.
   * When email is off, the row and its switch are disabled and the title is dimmed to half
   * opacity. The name stored as tag is what the click handler hands to setTypeActive.
   */
  private fun bindTypeRow(typeItemView: ViewGroup, name: String, title: String, emailTypeActive: Boolean, emailActive: Boolean) {
    typeItemView.findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle).isChecked = emailTypeActive
    if (title.isNotEmpty()) {
      typeItemView.findViewById<TextView>(R.id.viewSettingsDetailTitle).text = title
    }
    typeItemView.isEnabled = emailActive
    typeItemView.findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle).isEnabled = emailActive
    typeItemView.findViewById<TextView>(R.id.viewSettingsDetailTitle).alpha = if (emailActive) 1.0f else 0.5f
    typeItemView.tag = name
  }

  /**
   * Every type whose name equals the given name gets the new flag, so duplicate names all change
   * together; with no match only the switch changes.
   */
  private fun setTypeActive(typeItemView: ViewGroup, name: String, isActive: Boolean) {
    typeItemView.findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle).isChecked = isActive
    setting?.email?.types?.forEach {
      if (it.name == name) {
        it.isActive = isActive
        typeItemView.findViewById<SwitchCompat>(R.id.viewSettingsDetailToggle).isChecked = isActive
      }
    }
  }
}
