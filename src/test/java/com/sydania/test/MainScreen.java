package com.sydania.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sydania.api.domain.AuthInteractor;
import com.sydania.api.domain.SettingsInteractor;
import com.sydania.api.event.FailureEvent;
import com.sydania.api.event.RxBus;
import com.sydania.api.event.SuccessLanguageEvent;
import com.sydania.api.event.UITabEvent;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.ui.MainTabActivity;
import com.sydania.ui.base.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The main screen's start behind the rooted-device check: a login, then the screen StartActivity routes to. */
public final class MainScreen {

    private static ActivityController<MainTabActivity> controller;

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
        return route();
    }

    /**
     * The same for a user of a company that signs in on its own page: the page's part as the WebView
     * would do it, then the app's part from the landing page on (token and user id saved, user validated).
     */
    public static MainTabActivity openSso(String email) throws Exception {
        Backend.use();
        HttpURLConnection login = (HttpURLConnection) new URL(Backend.ENDPOINT + "/sso/login").openConnection();
        login.setInstanceFollowRedirects(false);
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(email, "UTF-8") + "&password=Password1").getBytes(StandardCharsets.UTF_8));
        }
        HttpURLConnection landing = (HttpURLConnection) new URL(Backend.ENDPOINT + login.getHeaderField("Location")).openConnection();
        landing.setRequestProperty("Cookie", login.getHeaderField("Set-Cookie"));
        String page;
        try (InputStream in = landing.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher user = Pattern.compile("user\" content=\"(\\d+)").matcher(page);
        assertTrue(user.find());
        AppPreferences.get().setAppToken(landing.getHeaderField("App-Authorization"));
        UserPreferences.get().setUserId(Integer.parseInt(user.group(1)));
        AtomicBoolean done = new AtomicBoolean();
        AuthInteractor.validateUser(UserPreferences.get().getUserId()).subscribe(r -> done.set(true), e -> {
            throw new AssertionError(e);
        });
        Backend.await(done::get);
        return launch(route()).get();
    }

    /** The intent StartActivity's routing starts for the user stored. */
    private static Intent route() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Method route = StartActivity.class.getDeclaredMethod("routeByUserState");
        route.setAccessible(true);
        route.invoke(start);
        return shadowOf(start).getNextStartedActivity();
    }

    /** Starts the main screen with this intent, up to resumed. */
    public static ActivityController<MainTabActivity> launch(Intent intent) {
        // The main screen fetches the languages as it starts, beside its resume's validateUser, which
        // needs them; when validateUser is answered first its actions are lost. They are fetched here
        // first, as on a phone that has run the app before.
        if (AppPreferences.get().getSupportedLanguages() == null) {
            AtomicBoolean answered = new AtomicBoolean();
            RxBus.getInstance().toObserverable().filter(e -> e instanceof SuccessLanguageEvent || e instanceof FailureEvent)
                    .take(1).subscribe(e -> answered.set(true));
            SettingsInteractor.fetchLanguages();
            Backend.await(answered::get);
        }
        // The pager lays out its tabs on the first frame, which comes before any answer on a device;
        // the paused looper would take the answers to the resume's requests first.
        controller = Robolectric.buildActivity(MainTabActivity.class, intent)
                .create().start().postCreate(null).visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.resume();
    }

    /**
     * Set once the next validateUser answer is handled: the resume's validateUser stores the user
     * again, handled on the bus as "update_user_data".
     */
    public static AtomicBoolean nextValidation() {
        AtomicBoolean validated = new AtomicBoolean();
        RxBus.getInstance().toObserverable()
                .filter(event -> event instanceof UITabEvent && "update_user_data".equals(((UITabEvent) event).getType()))
                .take(1).subscribe(event -> validated.set(true));
        return validated;
    }

    public static MainTabActivity open(String email) throws Exception {
        return launch(login(email)).get();
    }

    /** Closes the main screen started last and starts the app again, the user still stored. */
    public static MainTabActivity restart() throws Exception {
        controller.pause().stop().destroy();
        return launch(route()).get();
    }
}
