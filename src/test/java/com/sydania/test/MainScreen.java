package com.sydania.test;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sydania.api.domain.AuthInteractor;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The main screen's start behind the rooted-device check: a login, then the screen StartActivity routes to. */
public final class MainScreen {

    private MainScreen() {
    }

    /** Logs the user in and returns the intent StartActivity's own routing starts. */
    public static Intent login(String email) throws Exception {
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
        return shadowOf(start).getNextStartedActivity();
    }

    /** Starts the main screen with this intent, up to resumed. */
    public static ActivityController<MainTabActivity> launch(Intent intent) {
        // The pager lays out its tabs on the first frame, which comes before any answer on a device;
        // the paused looper would take the answers to the resume's requests first.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, intent)
                .create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.resume();
    }

    public static MainTabActivity open(String email) throws Exception {
        return launch(login(email)).get();
    }
}
