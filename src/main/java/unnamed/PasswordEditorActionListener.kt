package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.sydania.ui.auth.fragment.login.LoginView

/**
 * The keyboard's Done on the password field acts as the Next button, which logs in.
 */
class PasswordEditorActionListener(val view: LoginView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.nextClick()
            return true
        }
        return false
    }
}
