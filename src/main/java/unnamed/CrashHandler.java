/*
 * Uncaught-exception handler that gives each crash to an ExceptionReporter, together with a
 * SettingsProvider and a fixed flag, and then always passes the exception on to the handler it
 * wraps. While this runs, handling is true, and isHandling lets other code see that a crash is in
 * progress. A failure while reporting is logged rather than rethrown, so the wrapped handler still
 * receives the original exception.
 */
package unnamed;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.settings.SettingsData;

import java.util.concurrent.atomic.AtomicBoolean;

public class CrashHandler
        implements Thread.UncaughtExceptionHandler {
    public final CrashHandler.ExceptionReporter exceptionReporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final AtomicBoolean handling;
    public final CrashHandler.SettingsProvider settingsProvider;
    /**
     * Set once at construction and passed unchanged to every report call.
     */
    public final boolean firstException;

    public CrashHandler(ExceptionReporter exceptionReporter, CrashHandler.SettingsProvider settingsProvider, boolean firstException, Thread.UncaughtExceptionHandler defaultHandler) {
        this.exceptionReporter = exceptionReporter;
        this.settingsProvider = settingsProvider;
        this.firstException = firstException;
        this.defaultHandler = defaultHandler;
        this.handling = new AtomicBoolean(false);
    }

    public boolean isHandling() {
        return this.handling.get();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        this.handling.set(true);

        try {
            this.exceptionReporter.handleUncaughtException(this.settingsProvider, thread, ex, this.firstException);
        } catch (Exception reportError) {
            Fabric.getLogger().e("CrashlyticsCore", "An error occurred in the uncaught exception handler", reportError);
        } finally {
            // The previous handler is always invoked, even if reporting failed
            Fabric.getLogger().d("CrashlyticsCore", "Crashlytics completed exception processing. Invoking default exception handler.");
            this.defaultHandler.uncaughtException(thread, ex);
            this.handling.set(false);
        }

    }

    interface ExceptionReporter {
        void handleUncaughtException(CrashHandler.SettingsProvider settingsProvider, Thread thread, Throwable ex, boolean firstException);
    }

    interface SettingsProvider {
        SettingsData getSettings();
    }
}
