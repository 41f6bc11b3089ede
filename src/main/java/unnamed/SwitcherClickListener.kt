package unnamed

import android.view.View
import android.widget.CompoundButton
import com.andfrankly.app.R
import com.sydania.ui.settings.view.NotificationSettingsView

/**
 * The "notify me" master switch: flips the notifications flag, redraws the detail rows enabled or
 * disabled to match and sends the settings. Nothing happens before settings with a notifications
 * block are loaded.
 */
class SwitcherClickListener(val view: NotificationSettingsView) : View.OnClickListener {
    override fun onClick(v: View) {
        val notifications = view.setting?.notifications ?: return
        val isActive = !notifications.isActive
        notifications.isActive = isActive
        v.findViewById<CompoundButton>(R.id.viewSettingsDetailToggle)!!.isChecked = isActive
        view.updateDetails(isActive)
        view.saveSettings()
    }
}
