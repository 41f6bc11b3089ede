package com.sydania.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.google.gson.JsonObject;
import com.sydania.api.event.RxBus;
import com.sydania.api.event.SuccessLanguageEvent;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.test.AppTestRunner;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.utils.LanguageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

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
        MainTabActivity restarted = restarted(main);
        assertEquals("sv", LanguageUtils.getCurrentAppLanguage(restarted));

        // 中文 as well: one restart, and the new screen stays.
        SettingsTab.tap(restarted, R.id.settingLanguage);
        ViewGroup system = restarted.findViewById(R.id.languageSystemContainer);
        Backend.await(() -> system.findViewWithTag("zh-Hans") != null);
        system.findViewWithTag("zh-Hans").performClick();
        Backend.await(restarted::isFinishing);
        assertEquals("zh-Hans", LanguageUtils.getCurrentAppLanguage(restarted(restarted)));
    }

    /** The screen the finished one started, once it has fetched the languages: it shows Settings and does not restart again. */
    private static MainTabActivity restarted(MainTabActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        AtomicBoolean fetched = new AtomicBoolean();
        RxBus.getInstance().toObserverable().filter(e -> e instanceof SuccessLanguageEvent).take(1).subscribe(e -> fetched.set(true));
        MainTabActivity restarted = MainScreen.launch(next).get();
        Backend.await(() -> fetched.get() && restarted.getViewPager().getCurrentItem() == MainPagerAdapter.Companion.getSettingsFragment());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(restarted.isFinishing());
        assertNull(shadowOf(restarted).peekNextStartedActivity());
        return restarted;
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
