package com.sydania.ui.auth;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.andfrankly.app.R;
import com.sydania.test.Backend;
import com.sydania.ui.auth.fragment.login.LoginFragment;

import org.robolectric.Robolectric;

/** The login screen as StartActivity opens it with nothing stored, and the steps a person takes on it. */
public final class Auth {

    private Auth() {
    }

    public static AuthActivity start() {
        Backend.use();
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static LoginFragment login(AuthActivity activity) {
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.authСontainer);
    }

    /** Types the text into the field and presses Next. */
    static void next(AuthActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(R.id.loginActionButton).performClick();
    }

    static AuthActivity passwordStep(String email) {
        AuthActivity activity = start();
        next(activity, R.id.loginActionEmailEditText, email);
        Backend.await(() -> activity.findViewById(R.id.loginActionPass).getAlpha() == 1f);
        return activity;
    }

    /** Logs in on the login screen; returns the intent of the screen it opens. */
    public static Intent logIn(String email, String password) {
        AuthActivity activity = passwordStep(email);
        next(activity, R.id.loginActionPassEditText, password);
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
