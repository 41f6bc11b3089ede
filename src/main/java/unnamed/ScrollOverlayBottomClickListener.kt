package unnamed

import android.view.View
import android.widget.ScrollView
import com.jalnorio.frankly.R
import com.sydania.ui.auth.fragment.login.LoginFragment

/**
 * The bottom overlay scrolls down to the screen below the login form, which starts height pixels
 * down.
 */
class ScrollOverlayBottomClickListener(val fragment: LoginFragment, val height: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.view?.findViewById<ScrollView>(R.id.loginScroll)?.smoothScrollTo(0, height)
    }
}
