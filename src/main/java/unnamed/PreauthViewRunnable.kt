package unnamed

import android.view.View
import com.sydania.ui.auth.fragment.login.LoginFragment

/**
 * Runs once the fragment's view is laid out, so its height is the screen height the two login
 * screens are sized to.
 */
class PreauthViewRunnable(val fragment: LoginFragment, val view: View) : Runnable {
    override fun run() {
        fragment.applyContainerHeight(view.height)
    }
}
