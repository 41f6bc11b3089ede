/*
 * When the next button is clicked, hides the keyboard, passes the four registration fields to the
 * fragment's disableFieldsAndRestore, then notifies the presenter.
 */
package unnamed

import android.view.View
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.jalnorio.frankly.R

class RegistrationNextClickListener(val fragment:RegistrationFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.hideKeyboard()

        // The four registration fields are spread as varargs; view!! throws if the view is
        // gone.
        fragment.disableFieldsAndRestore(
                *arrayOf<AuthEditView>(
                        fragment.view!!.findViewById(R.id.registrationFirstName),
                        fragment.view!!.findViewById(R.id.registrationLastName),
                        fragment.view!!.findViewById(R.id.registrationPassword),
                        fragment.view!!.findViewById(R.id.registrationConfirmPassword)
                )
        )

        // The presenter is nullable, so nothing is notified when it is absent, but the fields have
        // already been passed on by then.
        fragment.presenter?.onNextBtnClicked()
    }
}
