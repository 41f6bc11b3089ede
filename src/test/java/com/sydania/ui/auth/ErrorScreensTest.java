package com.sydania.ui.auth;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.auth.dialog.AttemptFailedDialog;
import com.sydania.ui.auth.fragment.NotRecognizedEmailFragment;
import com.sydania.ui.base.dialog.BaseDialog;
import com.sydania.ui.base.dialog.InactivateUserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ErrorScreensTest {

    @Test
    public void unknownEmailLeadsToTheNotRecognizedScreen() {
        AuthActivity activity = Auth.start();
        Auth.next(activity, R.id.loginActionEmailEditText, "nobody@acme.test");
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.authСontainer)
                instanceof NotRecognizedEmailFragment);
    }

    @Test
    public void inactiveUserGetsTheInactiveDialog() {
        AuthActivity activity = Auth.start();
        Auth.next(activity, R.id.loginActionEmailEditText, "dora@acme.test");
        Backend.await(() -> Auth.login(activity).getChildFragmentManager()
                .findFragmentByTag(BaseDialog.Companion.getTAG()) instanceof InactivateUserDialog);
    }

    @Test
    public void tooManyWrongPasswordsGetTheAttemptFailedDialog() {
        AuthActivity activity = PasswordLoginTest.passwordStep("frida@acme.test");
        for (int i = 0; i < 5; i++) {
            Auth.next(activity, R.id.loginActionPassEditText, "Wrong1234");
            Backend.await(() -> Auth.login(activity).getChildFragmentManager().findFragmentByTag("ProgressDialog") == null);
        }
        Backend.await(() -> Auth.login(activity).getChildFragmentManager()
                .findFragmentByTag(AttemptFailedDialog.Companion.getTAG()) != null);
    }
}
