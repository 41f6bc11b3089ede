// Stand-in for the not-served Urban Airship push SDK: activity lifecycle monitor; tracks nothing.
package com.urbanairship;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class ActivityMonitor {
    public interface Listener {
        void onForeground(long time);
        void onBackground(long time);
        void onActivityCreated(Activity activity, Bundle savedInstanceState);
        void onActivityStarted(Activity activity);
        void onActivityResumed(Activity activity);
        void onActivityPaused(Activity activity);
        void onActivityStopped(Activity activity);
        void onActivitySaveInstanceState(Activity activity, Bundle outState);
        void onActivityDestroyed(Activity activity);
    }

    public static class SimpleListener implements Listener {
        public void onForeground(long time) {}
        public void onBackground(long time) {}
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityResumed(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        public void onActivityDestroyed(Activity activity) {}
    }

    public void addListener(Listener listener) {}

    public static List<Listener> a(ActivityMonitor monitor) { return Collections.emptyList(); }
    public static void a(ActivityMonitor monitor, WeakReference<Activity> resumedActivity) {}
    public static void a(ActivityMonitor monitor, boolean foreground) {}
    public static void a(ActivityMonitor monitor, long backgroundTime) {}
    public static Runnable b(ActivityMonitor monitor) { return null; }
    public static Handler c(ActivityMonitor monitor) { return null; }
    public static int d(ActivityMonitor monitor) { return 0; }
    public static void e(ActivityMonitor monitor) {}
    public static void f(ActivityMonitor monitor) {}
    public static boolean g(ActivityMonitor monitor) { return false; }
}
