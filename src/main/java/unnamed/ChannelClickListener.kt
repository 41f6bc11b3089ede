package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.andfrankly.app.R
import com.sydania.ui.settings.view.NotificationSettingsView

/**
 * A channel row, tagged with the channel name. isActive is the master switch state when the row
 * was built; while it is off the row does nothing.
 */
class ChannelClickListener(val view: NotificationSettingsView, val isActive: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isActive) {
            val toggle = v.findViewById<CompoundButton>(R.id.viewSettingsDetailToggle)!!
            view.setChannelState(v as ViewGroup, v.tag as String, !toggle.isChecked)
            view.saveSettings()
        }
    }
}
