/*
 * Validates the registration password fields when the keyboard's Done action fires. If every check
 * passes, it locks the fields and asks the presenter to move on. Checks run in a fixed order and
 * stop at the first failure: empty password, weak password, weak confirmation, then mismatch.
 */
package unnamed

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.jalnorio.frankly.R
import com.jalnorio.frankly.util.InputValidator

class RegistrationPasswordListener(val fragment: RegistrationFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done is handled; any other action returns false so the editor keeps its default
        // behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Clears the shared warning line first, so a mismatch message from an earlier attempt
            // does not stay on screen.
            fragment.view?.findViewById<TextView>(R.id.registrationWarningMessage)?.text = ""
            if (TextUtils.isEmpty(fragment.view?.findViewById<AuthEditView>(R.id.registrationPassword)?.text)) {
                fragment.view?.findViewById<AuthEditView>(R.id.registrationPassword)?.warn(fragment.getString(com.andfrankly.app.R.string.cmn_auth_dont_forget_this))
            } else if (!InputValidator.isValidPassword(fragment.view?.findViewById<AuthEditView>(R.id.registrationPassword)?.text, true)) {
                fragment.view?.findViewById<AuthEditView>(R.id.registrationPassword)?.warn(fragment.getString(com.andfrankly.app.R.string.cmn_auth_too_weak), false)
            } else if (!InputValidator.isValidPassword(fragment.view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.text, true)) {
                fragment.view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)?.warn(fragment.getString(com.andfrankly.app.R.string.cmn_auth_too_weak), false)
            } else if (fragment.passwordsMismatch()) {
                fragment.view?.findViewById<TextView>(R.id.registrationWarningMessage)?.text = fragment.getString(com.andfrankly.app.R.string.cmn_auth_password_not_match)
            } else {
                // The non-null assertions throw if the fragment has no view at this point.
                fragment.disableFieldsAndRestore(fragment.view?.findViewById<AuthEditView>(R.id.registrationPassword)!!, fragment.view?.findViewById<AuthEditView>(R.id.registrationConfirmPassword)!!)
                fragment.hideKeyboard()
                // The presenter is optional; when it is null, the fields are still disabled and
                // the keyboard hidden, but nothing advances.
                fragment.presenter?.onNextBtnClicked()
            }
            // Done is reported as consumed whether or not validation passed.
            return true
        }
        return false
    }

}
