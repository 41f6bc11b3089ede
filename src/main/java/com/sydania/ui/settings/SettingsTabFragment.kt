/*
 * Hosts the settings tab. It inflates the tab layout, builds a SettingsPresenter from the hosting
 * activity and the layout root, and opens the main settings screen. Every other public method only
 * forwards to the presenter, so each one does nothing while the presenter is null. Back presses
 * and pop-to-root both return to the main settings screen.
 */
package com.sydania.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringDef
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.andfrankly.app.R
import com.sydania.model.user_settings.SupportLanguagesData
import com.sydania.model.user_settings.UserSetting
import com.sydania.ui.BaseTabFragment

class SettingsTabFragment : BaseTabFragment() {

    /**
     * Set only in onCreateView, and stays null if the fragment has no activity at that point.
     */
    private var presenter: SettingsPresenter? = null

    /**
     * Lets lint check that String arguments are one of the screen keys; SOURCE retention keeps it
     * out of the compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(EMAIL, NOTIFICATION, LOCATION, SETTINGS, NOTIFICATION_TROUBLESHOOTING, PROFILE_PICTURE, LANGUAGE, FEEDBACK)
    annotation class Views

    companion object {
        const val EMAIL = "email"
        const val NOTIFICATION = "notification"
        const val NOTIFICATION_TROUBLESHOOTING = "notification_troubleshooting"
        const val SETTINGS = "settings"
        const val LANGUAGE = "language"
        const val PROFILE_PICTURE = "profile_picture"
        const val LOCATION = "location"
        const val FEEDBACK = "feedback"
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_tab, container, false)
        // The hosting activity is passed as the presenter's context, so it must be an
        // AppCompatActivity.
        presenter = this.activity?.run {
            SettingsPresenter(this, view as ViewGroup, this@SettingsTabFragment)
        }
        presenter?.showView(SETTINGS)
        return view
    }

    override fun onShow() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleFailure() {
    }

    override fun popToRoot() {
        presenter?.popToMain()
    }

    /**
     * Only a successful result for LOCATION_SCREEN_REQUEST that carries data reaches the
     * presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SettingsPresenter.LOCATION_SCREEN_REQUEST) {

                if (data != null) {
                    updateLocation(data)
                }
            }
        }
    }

    override fun updateProfileImage() {
        presenter?.updateProfileImage()
    }

    fun openFeedback() {
        presenter?.showView(FEEDBACK)
    }

    fun openCalendar() {
        presenter?.openCalendar()
    }

    fun updateData(setting: UserSetting) {
        presenter?.updateData(setting)
    }

    fun updateLocation(data: Intent) {
        presenter?.updateLocations(data)
    }

    fun updateLanguages(langs: SupportLanguagesData) {
        presenter?.updateLanguages(langs)
    }

    fun disableOutOfOffice() {
        presenter?.disableOutOfOffice()
    }

    /**
     * Returns true after switching back to the main screen, and false when the main screen is
     * already showing or no presenter exists.
     */
    override fun onBackPressed(): Boolean {
        return presenter?.popToMain() ?: false
    }
}
