package unnamed

import android.view.View
import com.jalnorio.frankly.util.Util
import com.sydania.ui.auth.fragment.login.LoginView

/**
 * A tap on the email field makes it editable and scrolls it above the keyboard. On the password
 * step the email is locked, so the tap does nothing.
 */
class EmailClickListener(val view: LoginView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!view.isPasswordFieldVisible) {
            view.prepareEditView(view.emailField)
            view.emailInput.requestFocus()
            Util.showKeyboard(view.scrollView.context, view.emailInput)
        }
    }
}
