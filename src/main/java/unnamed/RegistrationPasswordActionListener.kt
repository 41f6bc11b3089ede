package unnamed

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.jalnorio.frankly.R
import com.jalnorio.frankly.util.InputValidator

class RegistrationPasswordActionListener(val fragment: RegistrationFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Action id 5 is Next, the password field's IME action.
        if (actionId == 5) {
            val password = fragment.view?.findViewById<AuthEditView>(R.id.registrationPassword)
            // An empty or weak password only shows a warning and does not block moving on.
            if (TextUtils.isEmpty(password?.text)) {
                password?.warn(fragment.getString(com.andfrankly.app.R.string.cmn_auth_dont_forget_this))
            } else if (!InputValidator.isValidPassword(password?.text, true)) {
                password?.warn(fragment.getString(com.andfrankly.app.R.string.cmn_auth_too_weak), false)
            }
            fragment.onFieldFocused(fragment.view?.findViewById(R.id.registrationConfirmPassword))
            return true
        }
        return false
    }
}
