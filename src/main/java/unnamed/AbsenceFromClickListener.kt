package unnamed

import android.view.View
import com.sydania.ui.settings.view.SettingsView

class AbsenceFromClickListener(val view: SettingsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The picker id comes back to updateOutOfOfficeDate, where "from" sets the start date.
        view.calendarHelper.openPicker("from")
    }
}
