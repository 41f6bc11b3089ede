/*
 * Runs the owner's work off the main thread. ensureInitialized always comes first, a call made on
 * the main thread is re-posted to the scheduler, and otherwise isScheduled is read before the
 * scheduled time is reset to 0.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

public final class MainThreadTask implements Runnable {
    public final ServiceTaskBase owner;
    public final TaskEnvironment tracker;

    public MainThreadTask(ServiceTaskBase owner, TaskEnvironment tracker) {
        this.owner = owner;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        this.tracker.ensureInitialized();
        if (zzn.isMainThread()) {
            // Never run on the main thread; hand the task back to the scheduler instead
            this.tracker.getScheduler().post(this);
            return;
        }
        boolean shouldRun = this.owner.isScheduled();
        // The time is reset before execute and whether or not the work runs.
        ServiceTaskBase.setScheduledTime(this.owner, 0L);
        if (shouldRun) {
            this.owner.execute();
        }
    }
}
