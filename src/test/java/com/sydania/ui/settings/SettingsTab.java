package com.sydania.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sydania.api.domain.AuthInteractor;
import com.sydania.test.Backend;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.MainPagerAdapter;
import com.sydania.ui.base.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The settings jobs' start: a login, the main screen StartActivity routes to, and its Settings tab. */
final class SettingsTab {

    private SettingsTab() {
    }

    static MainTabActivity open(String email) throws Exception {
        Backend.use();
        AtomicBoolean done = new AtomicBoolean();
        AuthInteractor.loginUserViaPassword(email, "Password1").subscribe(r -> done.set(true), e -> {
            throw new AssertionError(e);
        });
        Backend.await(done::get);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Method route = StartActivity.class.getDeclaredMethod("routeByUserState");
        route.setAccessible(true);
        route.invoke(start);
        Intent next = shadowOf(start).getNextStartedActivity();
        // The pager lays out its tabs on the first frame, which comes before any answer on a device;
        // the paused looper would take the answers to the resume's requests first.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, next)
                .create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MainTabActivity main = controller.resume().get();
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
