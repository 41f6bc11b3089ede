// Stands in for the push SDK's activity lifecycle tracker (OneSignal); tracks nothing.
package unnamed;

import android.app.Activity;

public class ActivityLifecycleTracker {
    public static void onCreated(Activity activity) {
    }

    public static void onStarted(Activity activity) {
    }

    public static void onResumed(Activity activity) {
    }

    public static void onPaused(Activity activity) {
    }

    public static void onStopped(Activity activity) {
    }

    public static void onDestroyed(Activity activity) {
    }
}
