package unnamed

import android.view.View
import com.sydania.ui.settings.view.SettingsView

class AbsenceToClickListener(val view: SettingsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id other than "from" sets the end date in updateOutOfOfficeDate.
        view.calendarHelper.openPicker("to")
    }
}
