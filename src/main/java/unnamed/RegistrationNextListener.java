/*
 * On click, leaves registration for login. It hides the keyboard for the password field, then
 * replaces the current fragment with a LoginFragment built from the fragment's loginField and
 * false, using left-in and right-out animations.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.sydania.ui.auth.AuthEditView;
import com.sydania.ui.auth.fragment.login.LoginFragment;
import com.sydania.ui.auth.fragment.registration.RegistrationFragment;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.util.Util;

public final class RegistrationNextListener
  implements View.OnClickListener
{
  public final RegistrationFragment fragment;
  
  public RegistrationNextListener(RegistrationFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    Context context = fragment.getContext();
    // getView is null before the fragment's view exists or after it is destroyed, so the lookup is
    // guarded.
    AuthEditView passwordView = fragment.getView() == null ? null : (AuthEditView)fragment.getView().findViewById(R.id.registrationPassword);
    // Null is passed instead of an edit text when the fragment has no view.
    Util.hideKeyboard(context, passwordView != null ? passwordView.getEditText() : null);
    fragment.getAuthActivity().replaceFragment(LoginFragment.Companion.newInstance(fragment.loginField, false), com.andfrankly.app.R.anim.left_in, com.andfrankly.app.R.anim.right_out);
  }
}
