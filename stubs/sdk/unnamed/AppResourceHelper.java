// Stands in for the crash-reporting SDK's app resource and report helper (Crashlytics); reports and sends nothing.
package unnamed;

import android.content.Context;

public class AppResourceHelper {
    private final Context context;

    public AppResourceHelper(Context context) {
        this.context = context;
    }

    public static AppData getAppData(Context context) {
        return new AppData();
    }

    public static String getUnityVersion(Context context) {
        return null;
    }

    public static String getUrl(AppResourceHelper helper) {
        return null;
    }

    public static Writer getWriter(AppResourceHelper helper) {
        return new Writer();
    }

    public Context getContext() {
        return context;
    }

    public boolean isBusy() {
        return false;
    }

    public void handleCrash(Object settingsProvider, Thread thread, Throwable throwable, boolean firstException) {
    }

    public static class AppData {
        public String apiKey;
    }

    public static class Writer {
        public void write(long time, String key) {
        }
    }
}
