package com.sydania.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sydania.api.response.AuthenticateDataResponse;
import com.sydania.api.response.CompanyFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.sydania.test.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(AppTestRunner.class)
public class UserPreferencesTest {

    /** The knowledge job is hidden only for companies whose login turns content off. */
    @Test
    public void contentFlagReadsBackAsTheLoginStoredIt() {
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences preferences = new UserPreferences(app);
        AuthenticateDataResponse user = new AuthenticateDataResponse();
        user.acceptedToS = true;

        user.companyFeatures = Collections.singletonList(new CompanyFeature("app_disable_content", "1"));
        preferences.saveUserInfo(user);
        assertTrue(preferences.getContentDisabled());

        user.companyFeatures = Collections.singletonList(new CompanyFeature("app_disable_content", "0"));
        preferences.saveUserInfo(user);
        assertFalse(preferences.getContentDisabled());
    }
}
