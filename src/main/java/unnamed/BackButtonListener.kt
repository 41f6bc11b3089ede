package unnamed

import com.sydania.model.TopBarData
import com.sydania.ui.settings.view.NotificationSettingsView

/**
 * The top bar's back button on the notification screen returns to the main settings screen.
 */
class BackButtonListener(val view: NotificationSettingsView) : TopBarData.OnBackListener {
    override fun onBackPressed() {
        view.presenter.popToMain()
    }
}
