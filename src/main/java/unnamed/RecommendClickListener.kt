package unnamed

import android.view.View
import com.sydania.ui.settings.view.SettingsView

class RecommendClickListener(val view: SettingsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.presenter.sendRecommendation()
    }
}
