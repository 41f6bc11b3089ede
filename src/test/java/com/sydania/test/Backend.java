package com.sydania.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sydania.preferences.UserPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in backend on port 80 once per test JVM and points the app's endpoint at it. */
public final class Backend {

    public static final String ENDPOINT = "http://localhost";

    private Backend() {
    }

    /** Call after the application is created (UserPreferences initialised), before any request. */
    public static void use() {
        // Each Robolectric sandbox loads its own copy of this class: a JVM-wide flag keeps port 80 to one server.
        synchronized (System.class) {
            if (System.getProperty("stubserver.started") == null) {
                StubServer.start(80);
                System.setProperty("stubserver.started", "true");
            }
        }
        UserPreferences.get().setEndpoint(ENDPOINT);
    }

    /** After use(): the stand-in also answers HTTPS on port 443, with a certificate the app does not trust. */
    public static void useTls() {
        synchronized (System.class) {
            if (System.getProperty("stubserver.tls") == null) {
                StubServer.current().listenTls(443);
                System.setProperty("stubserver.tls", "true");
            }
        }
    }

    /** Runs the main looper, its clock 50 ms on each turn, until the condition holds; fails after 60 s (a loaded machine is slow). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
