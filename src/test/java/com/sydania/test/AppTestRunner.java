package com.sydania.test;

import android.content.res.Resources;

import com.jalnorio.frankly.MainApplication;
import com.squareup.picasso.Picasso;
import com.sydania.api.event.RxBus;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.GlobalPreferences;
import com.sydania.preferences.UserPreferences;
import com.sydania.ui.base.VerticalActivity;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Runs tests with MainApplication: a phone creates the application once per process, Robolectric once
 * per test in one process, so after each test the singletons that MainApplication.onCreate sets once,
 * and the activities' shared last-pause time, are cleared.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            // Once per JVM: each Robolectric sandbox loads its own copy of this class.
            synchronized (System.class) {
                if (System.getProperty("device.locale") == null) {
                    System.setProperty("device.locale", Locale.getDefault().toLanguageTag());
                }
            }
        }

        @Override
        public void afterTest(Method method) {
            super.afterTest(method);
            // The process ends: its background work (e.g. article downloads still waiting) must not
            // write into the next test's storage.
            Schedulers.shutdown();
            Schedulers.start();
            try {
                Field delegate = MainApplication.class.getDeclaredField("instance$delegate");
                delegate.setAccessible(true);
                Object property = delegate.get(null);
                Field value = property.getClass().getDeclaredField("value");
                value.setAccessible(true);
                value.set(property, null);
                Field picasso = Picasso.class.getDeclaredField("singleton");
                picasso.setAccessible(true);
                picasso.set(null, null);
                // A new process has seen no pause yet, so its first resume counts as an app resume.
                Field lastPause = VerticalActivity.class.getDeclaredField("lastPauseTime");
                lastPause.setAccessible(true);
                lastPause.set(null, 0L);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            UserPreferences.instance = null;
            AppPreferences.instance = null;
            GlobalPreferences.sInstance = null;
            // The bus is one per process too: the activities a test left behind stay subscribed.
            RxBus.instance = null;
            // The activities set the user's language as the JVM's default locale and into the
            // configuration they share with the system resources (a new process would start with
            // the device's).
            Locale device = Locale.forLanguageTag(System.getProperty("device.locale"));
            Locale.setDefault(device);
            Resources.getSystem().getConfiguration().setLocale(device);
        }
    }
}
