package com.sydania.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.auth.fragment.registration.RegistrationFragment;
import com.sydania.ui.tutorials.newuser.NewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class RegistrationTest {

    @Test
    public void userWithoutPasswordRegistersAndGetsOnboarding() {
        AuthActivity activity = Auth.start();
        Auth.next(activity, R.id.loginActionEmailEditText, "bruno@acme.test");
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.authСontainer)
                instanceof RegistrationFragment);
        // Once it has settled, the screen focuses the first field to fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Bruno", field(activity, R.id.registrationFirstName).getText().toString());
        TextView warning = activity.findViewById(R.id.registrationWarningMessage);

        register(activity, "Secret123", "Secret124");
        assertEquals(activity.getString(R.string.cmn_auth_password_not_match), warning.getText().toString());
        register(activity, "Short1", "Short1");
        assertEquals(activity.getString(R.string.and_auth_password_validation_alert), warning.getText().toString());

        // Without a first name Next stays disabled, and the keyboard's Done asks for the name.
        field(activity, R.id.registrationFirstName).setText("");
        field(activity, R.id.registrationPassword).setText("Secret123");
        field(activity, R.id.registrationConfirmPassword).setText("Secret123");
        assertFalse(activity.findViewById(R.id.registrationNextButton).isEnabled());
        field(activity, R.id.registrationConfirmPassword).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.cmn_auth_dont_forget_this), ((TextView) activity.findViewById(R.id.registrationFirstName)
                .findViewById(R.id.auth_edit_text_action_text)).getText().toString());
        field(activity, R.id.registrationFirstName).setText("Bruno");

        // A password the server refuses: the too-weak warning, and no progress left on screen.
        register(activity, "abcdefgh", "abcdefgh");
        String insecure = activity.getString(R.string.cmn_auth_pass_insecure_error);
        RegistrationFragment screen = (RegistrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.authСontainer);
        Backend.await(() -> insecure.equals(warning.getText().toString())
                && screen.getChildFragmentManager().findFragmentByTag("ProgressDialog") == null);

        register(activity, "Secret123", "Secret123");
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NewUserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void register(AuthActivity activity, String password, String confirm) {
        field(activity, R.id.registrationPassword).setText(password);
        field(activity, R.id.registrationConfirmPassword).setText(confirm);
        activity.findViewById(R.id.registrationNextButton).performClick();
    }

    private static android.widget.EditText field(AuthActivity activity, int id) {
        return ((AuthEditView) activity.findViewById(id)).getEditText();
    }
}
