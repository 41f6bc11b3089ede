package unnamed

import android.view.View
import com.sydania.ui.auth.fragment.change_password.ChangePasswordFragment
import com.sydania.ui.auth.fragment.login.LoginView

/**
 * "Forgot password" opens the change-password screen for the login typed on the email step.
 */
class ForgotPassClickListener(val view: LoginView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.host.replaceFragment(ChangePasswordFragment.newInstance(view.loginField))
    }
}
