package unnamed

import android.view.View
import android.view.ViewGroup
import com.sydania.ui.settings.view.NotificationSettingsView

/**
 * A frequency row, tagged with the frequency name; the frequencies are a single choice. isEnabled
 * is the master switch state when the row was built; while it is off the row does nothing.
 */
class FrequencyClickListener(val view: NotificationSettingsView, val isEnabled: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isEnabled) {
            view.selectFrequency(v as ViewGroup, v.tag as String)
            view.saveSettings()
        }
    }
}
