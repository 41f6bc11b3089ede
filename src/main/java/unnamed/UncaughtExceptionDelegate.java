/*
 * ExceptionReporter adapter that forwards each uncaught-exception report unchanged to handleCrash
 * on the wrapped AppResourceHelper, including the settings provider and the isOOM flag.
 */
package unnamed;

public class UncaughtExceptionDelegate implements CrashHandler.ExceptionReporter {
    public final AppResourceHelper delegate;

    public UncaughtExceptionDelegate(AppResourceHelper exceptionHandler) {
        this.delegate = exceptionHandler;
    }

    @Override
    public void handleUncaughtException(CrashHandler.SettingsProvider settingsProvider,
                        Thread thread, Throwable throwable, boolean isOOM) {
        delegate.handleCrash(settingsProvider, thread, throwable, isOOM);
    }
}
