package com.sydania.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.preferences.GlobalPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.tutorials.newuser.NewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void rightPasswordOpensOnboardingForAUserNewOnThisDevice() {
        assertEquals(NewUserActivity.class.getName(), Auth.logIn("anna@acme.test", "Password1").getComponent().getClassName());
    }

    @Test
    public void rightPasswordOpensTheMainTabsForAUserKnownOnThisDevice() {
        Auth.start();
        GlobalPreferences.get().addToLoggedUserList(42);
        assertEquals(MainTabActivity.class.getName(), Auth.logIn("anna@acme.test", "Password1").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndBlankPasswordKeepsNextDisabled() {
        AuthActivity activity = Auth.passwordStep("anna@acme.test");
        ((EditText) activity.findViewById(R.id.loginActionPassEditText)).setText("  ");
        assertFalse(activity.findViewById(R.id.loginActionButton).isEnabled());

        Auth.next(activity, R.id.loginActionPassEditText, "Wrong1234");
        TextView warning = activity.findViewById(R.id.loginWarningText);
        String error = activity.getString(R.string.ios_general_email_password_error);
        Backend.await(() -> error.equals(warning.getText().toString()));
    }
}
