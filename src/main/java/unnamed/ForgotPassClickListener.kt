package unnamed

import android.view.View
import com.sydania.ui.auth.fragment.HelpOrTryFragment
import com.sydania.ui.auth.fragment.login.LoginView

/**
 * "Forgot password" opens the help screen (type 1; only type 2 shows the demo booking), which
 * tells the user whom to contact.
 */
class ForgotPassClickListener(val view: LoginView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.host.replaceFragment(HelpOrTryFragment.newInstance(view.loginField, 1))
    }
}
