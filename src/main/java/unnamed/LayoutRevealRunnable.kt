package unnamed

import android.view.animation.AnimationUtils
import android.widget.LinearLayout

/**
 * Fades the login header in when the login screen is shown for the first time.
 */
class LayoutRevealRunnable(val headerContainer: LinearLayout) : Runnable {
    override fun run() {
        headerContainer.startAnimation(AnimationUtils.loadAnimation(headerContainer.context, android.R.anim.fade_in))
    }
}
