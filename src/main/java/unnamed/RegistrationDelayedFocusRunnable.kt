package unnamed

import android.text.TextUtils
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.jalnorio.frankly.R

/**
 * Runs once the registration screen has settled: focuses the first field still to fill. The names
 * usually come prefilled from the pre-auth reply, so that is mostly the password.
 */
class RegistrationDelayedFocusRunnable(val fragment: RegistrationFragment) : Runnable {
    override fun run() {
        val firstName = fragment.view?.findViewById<AuthEditView>(R.id.registrationFirstName)
        val lastName = fragment.view?.findViewById<AuthEditView>(R.id.registrationLastName)
        fragment.onFieldFocused(when {
            TextUtils.isEmpty(firstName?.text) -> firstName
            TextUtils.isEmpty(lastName?.text) -> lastName
            else -> fragment.view?.findViewById(R.id.registrationPassword)
        })
    }
}
