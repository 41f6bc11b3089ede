package unnamed

import android.view.View
import com.sydania.ui.settings.view.SettingsView

class FeedbackClickListener(val view: SettingsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Feedback needs no loaded settings, so it opens at any time.
        view.presenter.showView("feedback")
    }
}
