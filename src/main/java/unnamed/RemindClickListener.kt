package unnamed

import android.view.View
import android.widget.CompoundButton
import com.andfrankly.app.R
import com.sydania.ui.settings.view.NotificationSettingsView

/**
 * The reminders switch: flips the reminders flag and sends the settings. Nothing happens before
 * settings are loaded.
 */
class RemindClickListener(val view: NotificationSettingsView) : View.OnClickListener {
    override fun onClick(v: View) {
        val setting = view.setting ?: return
        setting.isReminders = !setting.isReminders
        v.findViewById<CompoundButton>(R.id.viewSettingsDetailToggle)!!.isChecked = setting.isReminders
        view.saveSettings()
    }
}
