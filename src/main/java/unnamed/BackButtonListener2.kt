package unnamed

import com.sydania.model.TopBarData
import com.sydania.ui.settings.view.TroubleshootingSettingsView

/**
 * The top bar's back button on the troubleshooting screen returns to the notification screen it
 * belongs to.
 */
class BackButtonListener2(val view: TroubleshootingSettingsView) : TopBarData.OnBackListener {
    override fun onBackPressed() {
        view.presenter.showView("notification")
    }
}
