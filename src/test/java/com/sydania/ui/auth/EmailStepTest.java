package com.sydania.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class EmailStepTest {

    @Test
    public void emailAndNextAskTheServerAndShowThePasswordStep() {
        AuthActivity activity = Auth.start();
        Auth.next(activity, R.id.loginActionEmailEditText, "anna@acme.test");
        Backend.await(() -> activity.findViewById(R.id.loginActionPass).getAlpha() == 1f);
    }

    @Test
    public void blankEmailShowsTheWarningAndSendsNothing() {
        AuthActivity activity = Auth.start();
        Auth.next(activity, R.id.loginActionEmailEditText, "   ");
        assertEquals(activity.getString(R.string.cmn_auth_dont_forget_this),
                ((TextView) activity.findViewById(R.id.loginWarningText)).getText().toString());
        assertNull(Auth.login(activity).getChildFragmentManager().findFragmentByTag("ProgressDialog"));
    }
}
