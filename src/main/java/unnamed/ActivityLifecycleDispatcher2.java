/*
 * Forwards every activity lifecycle callback to the listeners exposed by ActivityMonitor.a and
 * uses start and stop to drive a delayed foreground/background switch. Each dispatch iterates over
 * a fresh ArrayList copy, so a listener that changes the source collection mid-loop does not
 * disturb the loop. Resume hands the monitor a WeakReference to the activity, and pause replaces
 * it with null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.urbanairship.ActivityMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityLifecycleDispatcher2 implements Application.ActivityLifecycleCallbacks {
    public final ActivityMonitor monitor;

    public ActivityLifecycleDispatcher2(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
            if (listener != null) {
                listener.onActivityCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityMonitor.a(monitor, null);
        for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A WeakReference keeps the monitor from holding the resumed activity alive after it is
        // gone.
        ActivityMonitor.a(monitor, new WeakReference<>(activity));
        for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
            if (listener != null) {
                listener.onActivitySaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Removing the runnable that onActivityStopped posts with a 200 ms delay means a stop
        // followed quickly by a start never lets it run.
        ActivityMonitor.c(monitor).removeCallbacks(ActivityMonitor.b(monitor));
        ActivityMonitor.e(monitor);

        // The foreground notification fires only when g reports false; it then passes true to a,
        // and every listener gets the same timestamp.
        if (!ActivityMonitor.g(monitor)) {
            ActivityMonitor.a(monitor, true);
            long time = System.currentTimeMillis();
            for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
                listener.onForeground(time);
            }
        }
        for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        if (ActivityMonitor.d(monitor) > 0) {
            ActivityMonitor.f(monitor);
        }

        // This runs only when d reads zero and g is true: a time 200 ms ahead is passed to a, and
        // the runnable from b is posted on c with the same 200 ms delay. For example, a stop at
        // t=1000 passes 1200, and the runnable is due at about 1200.
        if (ActivityMonitor.d(monitor) == 0 && ActivityMonitor.g(monitor)) {
            ActivityMonitor.a(monitor, System.currentTimeMillis() + 200);
            ActivityMonitor.c(monitor).postDelayed(ActivityMonitor.b(monitor), 200);
        }

        for (ActivityMonitor.Listener listener : new ArrayList<ActivityMonitor.Listener>(ActivityMonitor.a(monitor))) {
            listener.onActivityStopped(activity);
        }

    }
}
