package com.sydania.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.auth.dialog.CheckEmailDialog;
import com.sydania.ui.auth.fragment.change_password.ChangePasswordFragment;
import com.sydania.ui.auth.fragment.login.LoginFragment;
import com.sydania.ui.tutorials.newuser.NewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void forgottenPasswordIsChangedAndTheNewOneLogsIn() {
        AuthActivity activity = Auth.passwordStep("jonas@acme.test");
        activity.findViewById(R.id.loginActionForgotPass).performClick();
        ChangePasswordFragment screen = (ChangePasswordFragment) screen(activity);
        TextView warning = activity.findViewById(R.id.changePassWarningText);

        // A confirmation that differs: the button waits and says why.
        ((AuthEditView) activity.findViewById(R.id.changePassPassword)).getEditText().setText("Kara2024new");
        ((AuthEditView) activity.findViewById(R.id.changePassConfirmPassword)).getEditText().setText("Kara2024old");
        assertFalse(activity.findViewById(R.id.changePassButton).isEnabled());
        assertEquals(activity.getString(R.string.cmn_auth_password_not_match), warning.getText().toString());

        change(activity, "short");
        String weak = activity.getString(R.string.cmn_auth_pass_insecure_error);
        Backend.await(() -> weak.equals(warning.getText().toString()));

        change(activity, "Newpass123");
        Backend.await(() -> screen.getChildFragmentManager().findFragmentByTag(CheckEmailDialog.Companion.getTAG()) != null);
        DialogFragment confirmation = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(CheckEmailDialog.Companion.getTAG());
        Backend.await(() -> confirmation.getView() != null);
        confirmation.getView().findViewById(R.id.dialogBottomView).performClick();
        Backend.await(() -> screen(activity) instanceof LoginFragment);

        assertEquals(NewUserActivity.class.getName(), Auth.logIn("jonas@acme.test", "Newpass123").getComponent().getClassName());
    }

    private static Fragment screen(AuthActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.authСontainer);
    }

    private static void change(AuthActivity activity, String password) {
        ((AuthEditView) activity.findViewById(R.id.changePassPassword)).getEditText().setText(password);
        ((AuthEditView) activity.findViewById(R.id.changePassConfirmPassword)).getEditText().setText(password);
        activity.findViewById(R.id.changePassButton).performClick();
    }
}
