package com.sydania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.andfrankly.app.R;
import com.sydania.database.UserSettingsDao;
import com.sydania.preferences.UserPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.auth.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsTheUserAndOpensTheLoginFilledIn() throws Exception {
        MainTabActivity main = SettingsTab.open("greta@acme.test");
        SettingsTab.tap(main, R.id.settingsLogoutButton);

        assertTrue(main.isFinishing());
        assertFalse(UserPreferences.get().isUserExist());
        assertNull(UserSettingsDao.readUserSettings());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        assertEquals("greta@acme.test", ((EditText) auth.findViewById(R.id.loginActionEmailEditText)).getText().toString());
    }
}
