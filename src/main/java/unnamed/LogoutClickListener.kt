package unnamed

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.sydania.ui.settings.view.SettingsView

class LogoutClickListener(val view: SettingsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The settings screen lives in the main activity, which logout finishes.
        view.presenter.logout(view.context as AppCompatActivity)
    }
}
