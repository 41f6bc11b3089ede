package unnamed

import android.view.View
import com.sydania.ui.auth.fragment.login.LoginView

/**
 * The back button of the password step returns to the email step.
 */
class BackButtonClickListener(val view: LoginView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.setPasswordFieldVisibility(false)
    }
}
