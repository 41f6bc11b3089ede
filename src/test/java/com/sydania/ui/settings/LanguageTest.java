package com.sydania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.utils.LanguageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(AppTestRunner.class)
public class LanguageTest {

    @Test
    public void chosenLanguagesAreSentAndTheMainScreenRestartsInTheSystemOne() throws Exception {
        MainTabActivity main = SettingsTab.open("finn@acme.test");
        SettingsTab.tap(main, R.id.settingLanguage);
        ViewGroup questions = main.findViewById(R.id.languageQuestionContainer);
        Backend.await(() -> questions.findViewWithTag("de") != null);

        questions.findViewWithTag("de").performClick();
        Backend.await(() -> "de".equals(UserPreferences.get().getQuestionLanguage()));
        ((ViewGroup) main.findViewById(R.id.languageSystemContainer)).findViewWithTag("sv").performClick();
        Backend.await(main::isFinishing);

        JsonObject user = StubServer.current().store().userForToken(AppPreferences.get().getAppToken());
        assertEquals("sv", user.get("currentLocale").getAsString());
        assertEquals("de", user.get("currentQsnLocale").getAsString());
        Intent next = shadowOf(main).getNextStartedActivity();
        MainTabActivity restarted = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        assertEquals("sv", LanguageUtils.getCurrentAppLanguage(restarted));
        Backend.await(() -> restarted.getViewPager().getCurrentItem() == MainPagerAdapter.Companion.getSettingsFragment());
    }

    @Test
    public void aFailedChangeShowsItsMessage() throws Exception {
        MainTabActivity main = SettingsTab.open("hanna@acme.test");
        String before = UserPreferences.get().getSystemLanguage();
        SettingsTab.tap(main, R.id.settingLanguage);
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        ((ViewGroup) main.findViewById(R.id.languageSystemContainer)).findViewWithTag("zh-Hans").performClick();
        Backend.await(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        assertEquals(before, UserPreferences.get().getSystemLanguage());
    }
}
