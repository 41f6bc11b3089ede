package unnamed

import android.view.View
import com.sydania.ui.auth.AuthEditView
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.jalnorio.frankly.R

class RegistrationNextClickListener(val fragment:RegistrationFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.hideKeyboard()

        // The four registration fields are spread as varargs; requireView throws if the view is
        // gone.
        fragment.disableFieldsAndRestore(
                *arrayOf<AuthEditView>(
                        fragment.requireView().findViewById(R.id.registrationFirstName),
                        fragment.requireView().findViewById(R.id.registrationLastName),
                        fragment.requireView().findViewById(R.id.registrationPassword),
                        fragment.requireView().findViewById(R.id.registrationConfirmPassword)
                )
        )

        // With no presenter attached, the next-step call is skipped.
        fragment.presenter?.onNextBtnClicked()
    }
}
