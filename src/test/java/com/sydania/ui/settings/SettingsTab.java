package com.sydania.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.MainPagerAdapter;

/** The settings jobs' start: a login, the main screen StartActivity routes to, and its Settings tab. */
final class SettingsTab {

    private SettingsTab() {
    }

    static MainTabActivity open(String email) throws Exception {
        MainTabActivity main = MainScreen.open(email);
        main.getViewPager().setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment(), false);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Waits for the settings the main screen fetched, then taps the view with this id. */
    static void tap(MainTabActivity main, int id) {
        Backend.await(() -> main.findViewById(id) != null && main.findViewById(id).isShown());
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
