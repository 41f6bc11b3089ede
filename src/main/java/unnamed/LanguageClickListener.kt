package unnamed

import android.view.View
import com.sydania.ui.settings.view.SettingsView

class LanguageClickListener(val view: SettingsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The language screen needs no loaded settings, so it opens at any time.
        view.presenter.showView("language")
    }
}
