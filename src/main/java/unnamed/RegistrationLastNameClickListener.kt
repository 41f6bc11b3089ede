package unnamed

import android.view.View
import com.sydania.ui.auth.fragment.registration.RegistrationFragment
import com.jalnorio.frankly.R

class RegistrationLastNameClickListener(val fragment: RegistrationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Fields start without focus, so the first tap goes through here to focus and expand.
        fragment.onFieldFocused(fragment.view?.findViewById(R.id.registrationLastName))
    }
}
