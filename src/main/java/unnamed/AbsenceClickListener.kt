package unnamed

import android.view.View
import android.widget.CompoundButton
import com.andfrankly.app.R
import com.sydania.ui.settings.view.SettingsView

/**
 * The absence switch row: switching off clears the absence, switching on opens the "from" date
 * picker, whose pick turns the switch on. Clicks are ignored until settings are loaded.
 */
class AbsenceClickListener(val view: SettingsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (view.setting != null) {
            if (view.findViewById<CompoundButton>(R.id.settingsAbsenceSwitch)!!.isChecked) {
                view.presenter.disableOutOfOffice()
                view.setAbsenceVisible(false)
            } else {
                view.openCalendar()
            }
        }
    }
}
