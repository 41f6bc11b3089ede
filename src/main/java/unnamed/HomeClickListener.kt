package unnamed

import android.view.View

/**
 * The home location row. refreshSettings always hides the location rows, so a click does nothing.
 */
object HomeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
