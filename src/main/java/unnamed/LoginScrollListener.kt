package unnamed

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.jalnorio.frankly.R
import com.sydania.ui.auth.fragment.login.LoginFragment

/**
 * Crossfades the two scroll overlays while the login screen scrolls down to the screen below it,
 * height pixels away: the bottom hint fades out and the "back to login" bar fades in.
 */
class LoginScrollListener(val fragment: LoginFragment, val height: Int) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val view = fragment.view ?: return
        val progress = Math.min(1f, view.findViewById<ScrollView>(R.id.loginScroll)!!.scrollY.toFloat() / height)
        view.findViewById<View>(R.id.loginScrollOverlayTop)!!.alpha = progress
        view.findViewById<View>(R.id.loginScrollOverlayBottom)!!.alpha = 1 - progress
    }
}
