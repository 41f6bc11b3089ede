/*
 * Forwards every application-wide activity lifecycle event to the matching static method of
 * ActivityLifecycleTracker, one call per event. Once this dispatcher is registered with the
 * Application, the tracker sees these events for each activity; saving instance state is the only
 * event not forwarded.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleDispatcher
        implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityLifecycleTracker.onCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityLifecycleTracker.onDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleTracker.onPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleTracker.onResumed(activity);
    }

    /**
     * Left empty, so the tracker gets no call when an activity saves its state, and nothing it
     * keeps can rely on this event.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleTracker.onStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityLifecycleTracker.onStopped(activity);
    }
}
