package com.sydania.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.andfrankly.app.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydania.database.UserSettingsDao;
import com.sydania.preferences.AppPreferences;
import com.sydania.test.Backend;
import com.sydania.test.MainScreen;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.MainPagerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import stubserver.StubServer;

/** The settings jobs' start: a login, the main screen StartActivity routes to, and its Settings tab. */
final class SettingsTab {

    private SettingsTab() {
    }

    /** The Settings tab once the start has settled: the user re-validated and the settings shown. */
    static MainTabActivity open(String email) throws Exception {
        Intent next = MainScreen.login(email);
        AtomicBoolean validated = MainScreen.nextValidation();
        MainTabActivity main = MainScreen.launch(next).get();
        main.getViewPager().setCurrentItem(MainPagerAdapter.Companion.getSettingsFragment(), false);
        shown(main);
        // The rows are dimmed until the settings are there.
        Backend.await(() -> {
            View row = main.findViewById(R.id.settingEmail);
            return validated.get() && row != null && row.isShown() && row.findViewById(R.id.settingsItemTitle).getAlpha() == 1f;
        });
        return main;
    }

    /** Taps the shown view with this id. */
    static void tap(MainTabActivity main, int id) {
        Backend.await(() -> main.findViewById(id) != null && main.findViewById(id).isShown());
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(main);
    }

    /**
     * Robolectric's window manager never tells the window that it is shown to the user, so its
     * views see a GONE window; a device's does, and each settings screen starts on it (BaseControlView).
     */
    private static void shown(MainTabActivity main) {
        main.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the stand-in holds the change and the app has stored its answer. A tap that
     * saves again waits for it: two saves in flight could be stored by the app in the other order.
     */
    static void awaitSaved(Predicate<JsonObject> change) {
        Backend.await(() -> change.test(stored())
                && change.test(new Gson().toJsonTree(UserSettingsDao.readUserSettings()).getAsJsonObject()));
    }

    /** The settings the stand-in holds for the logged-in user. */
    static JsonObject stored() {
        return StubServer.current().store().getSettings(AppPreferences.get().getAppToken());
    }
}
