package unnamed

import com.sydania.ui.auth.fragment.login.LoginView

/**
 * Runs after the keyboard was closed with back on the email field: scrolls the form back to the
 * top, where it rests while no field is edited.
 */
class ImeBackRunnable(val view: LoginView) : Runnable {
    override fun run() {
        view.scrollView.smoothScrollTo(0, 0)
    }
}
