package unnamed

import android.view.View
import com.sydania.ui.auth.fragment.HelpOrTryFragment
import com.sydania.ui.auth.fragment.login.LoginFragment

/**
 * The logo on the screen below the login form opens the "try it" screen (HelpOrTryFragment type
 * 2) for the login typed so far.
 */
class MiscLogoClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.replaceFragment(HelpOrTryFragment.newInstance(fragment.arguments?.getString("login_key", ""), 2))
    }
}
