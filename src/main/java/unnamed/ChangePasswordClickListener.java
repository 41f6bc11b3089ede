package unnamed;

import android.view.View;

import com.sydania.ui.auth.AuthEditView;
import com.sydania.ui.auth.fragment.change_password.ChangePasswordFragment;
import com.sydania.ui.auth.fragment.change_password.ChangePasswordPresenter;
import com.jalnorio.frankly.R;

public final class ChangePasswordClickListener implements android.view.View.OnClickListener {
    public final ChangePasswordFragment fragment;

    /**
     * Submit click. The keyboard is hidden and both password edit texts go to
     * disablePasswordFieldsFocus before the layout animates. The presenter is called only when it is
     * non-null; otherwise only the UI changes happen.
     */
    @Override
    public final void onClick(View view) {
        fragment.hideKeyboard();
        fragment.disablePasswordFieldsFocus(((AuthEditView) fragment._$_findCachedViewById(R.id.changePassPassword)).getEditText(),
                ((AuthEditView) fragment._$_findCachedViewById(R.id.changePassConfirmPassword)).getEditText());
        fragment.animateLayoutChange();
        ChangePasswordPresenter presenter = fragment.presenter;
        if (presenter != null) {
            presenter.onSubmitBtnClicked();
        }
    }

    public ChangePasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }
}
