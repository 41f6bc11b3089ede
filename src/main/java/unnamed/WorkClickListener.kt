package unnamed

import android.view.View

/**
 * The work location row. refreshSettings always hides the location rows, so a click does nothing.
 */
object WorkClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
