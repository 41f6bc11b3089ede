package unnamed

import android.view.View
import com.jalnorio.frankly.util.Util
import com.sydania.ui.auth.fragment.login.LoginView

/**
 * A tap on the password field makes it editable and scrolls it above the keyboard.
 */
class PasswordClickListener(val view: LoginView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.prepareEditView(view.passwordField)
        view.passwordInput.requestFocus()
        Util.showKeyboard(view.scrollView.context, view.passwordInput)
    }
}
