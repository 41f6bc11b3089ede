/*
 * Handles editor actions on the last-name field: for action id 5 it warns when the field is empty,
 * then hands focus to the password field and consumes the event.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.jalnorio.frankly.R

class RegistrationLastNameActionListener(val fragment:RegistrationFragment) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == 5) {
            val lastNameEditText: Editable? = fragment.view?.findViewById<AuthEditView>(R.id.registrationLastName)?.editText?.text
            if (TextUtils.isEmpty(lastNameEditText)) {
                fragment.view?.findViewById<AuthEditView>(R.id.registrationLastName)?.warn(
                    fragment.getString(com.andfrankly.app.R.string.cmn_auth_dont_forget_this)
                )
            }
            // This runs whether or not the warning was shown, so an empty field does not block
            // moving on.
            fragment.onFieldFocused(fragment.view?.findViewById(R.id.registrationPassword))
            return true
        }
        // Other action ids return false, so the default editor handling still runs.
        return false
    }
}
