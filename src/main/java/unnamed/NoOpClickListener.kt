package unnamed

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
