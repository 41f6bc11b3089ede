package com.sydania.test;

import com.jalnorio.frankly.MainApplication;
import com.squareup.picasso.Picasso;
import com.sydania.api.event.RxBus;
import com.sydania.preferences.AppPreferences;
import com.sydania.preferences.GlobalPreferences;
import com.sydania.preferences.UserPreferences;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Runs tests with MainApplication: a phone creates the application once per process, Robolectric once
 * per test in one process, so after each test the singletons that MainApplication.onCreate sets once
 * are cleared.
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
        private static final Locale DEVICE_LOCALE = Locale.getDefault();

        @Override
        public void afterTest(Method method) {
            super.afterTest(method);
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
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            UserPreferences.instance = null;
            AppPreferences.instance = null;
            GlobalPreferences.sInstance = null;
            // The bus is one per process too: the activities a test left behind stay subscribed.
            RxBus.instance = null;
            // The activities set the JVM's default locale to the user's language (a new process
            // would start with the device's).
            Locale.setDefault(DEVICE_LOCALE);
        }
    }
}
