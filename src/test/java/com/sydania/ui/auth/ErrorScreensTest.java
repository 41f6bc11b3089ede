package com.sydania.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.auth.dialog.AttemptFailedDialog;
import com.sydania.ui.auth.fragment.HelpOrTryFragment;
import com.sydania.ui.auth.fragment.NotRecognizedEmailFragment;
import com.sydania.ui.base.dialog.BaseDialog;
import com.sydania.ui.base.dialog.InactivateUserDialog;
import com.sydania.ui.base.dialog.NetworkErrorDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;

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
        AuthActivity activity = Auth.passwordStep("frida@acme.test");
        for (int i = 0; i < 5; i++) {
            Auth.next(activity, R.id.loginActionPassEditText, "Wrong1234");
            Backend.await(() -> Auth.login(activity).getChildFragmentManager().findFragmentByTag("ProgressDialog") == null);
        }
        Backend.await(() -> Auth.login(activity).getChildFragmentManager()
                .findFragmentByTag(AttemptFailedDialog.Companion.getTAG()) != null);
    }

    @Test
    public void notRecognizedScreenLeadsToTheHelpAndTheTryPages() {
        AuthActivity activity = Auth.start();
        Auth.next(activity, R.id.loginActionEmailEditText, "nobody@acme.test");
        Backend.await(() -> screen(activity) instanceof NotRecognizedEmailFragment);

        activity.findViewById(R.id.notRecoHelpContainer).performClick();
        // Left before its delayed error line shows, the screen leaves that line nothing to touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen(activity) instanceof HelpOrTryFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.helpContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tryContainer).getVisibility());
        activity.findViewById(R.id.thanksButton).performClick();
        assertTrue(screen(activity) instanceof NotRecognizedEmailFragment);

        activity.findViewById(R.id.notRecoTryContainer).performClick();
        assertTrue(screen(activity) instanceof HelpOrTryFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tryContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.helpContainer).getVisibility());
    }

    @Test
    public void withoutNetworkTheErrorDialogRetriesOnceTheNetworkIsBack() {
        AuthActivity activity = Auth.start();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        Auth.next(activity, R.id.loginActionEmailEditText, "anna@acme.test");
        Backend.await(() -> Auth.login(activity).getChildFragmentManager().findFragmentByTag(NetworkErrorDialog.Companion.getTAG()) != null);

        connectivity.setActiveNetworkInfo(network);
        DialogFragment dialog = (DialogFragment) Auth.login(activity).getChildFragmentManager().findFragmentByTag(NetworkErrorDialog.Companion.getTAG());
        Backend.await(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.dialogBottomView).performClick();
        Backend.await(() -> activity.findViewById(R.id.loginActionPass).getAlpha() == 1f);
    }

    private static android.support.v4.app.Fragment screen(AuthActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.authСontainer);
    }
}
