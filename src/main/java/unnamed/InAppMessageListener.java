/*
 * Decides whether an in-app message may be shown, based on a per-schedule DisplayLock kept by the
 * manager. A missing lock starts preparation on the manager's executor and answers false, and a
 * granted lock answers true at once. A lock that is ready but not granted is accepted only when
 * several manager-wide checks all pass. onDisplay passes the schedule ID and a value from the
 * manager back to the manager.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageManager;

public class InAppMessageListener implements MessageDisplayCoordinator.Callback {

    public final InAppMessageManager manager;

    public InAppMessageListener(InAppMessageManager manager) {
        this.manager = manager;
    }

    @Override
    @MainThread
    public boolean isReadyToDisplay(@NonNull String scheduleId, @NonNull InAppMessage message) {
        // When the manager's first check fails, every schedule is refused before its lock is even
        // looked up.
        if (!InAppMessageManager.l(manager)) {
            return false;
        } else {
            DisplayLock displayLock = (DisplayLock) InAppMessageManager.m(manager).get(scheduleId);
            if (displayLock == null) {
                // Each call that finds no lock submits another PrepareMessageTask, so polling
                // again before a lock appears can queue several tasks.
                InAppMessageManager.n(manager).execute(new PrepareMessageTask(this, scheduleId, message));
                return false;
            } else if (displayLock.granted) {
                return true;
            } else if (!displayLock.ready) {
                return false;
            } else if (InAppMessageManager.a(manager) == null && InAppMessageManager.i(manager).isEmpty()) {
                if (InAppMessageManager.b(manager)) {
                    return false;
                } else if (manager.isPaused()) {
                    return false;
                } else {
                    return InAppMessageManager.j(manager) != null;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public void onDisplay(@NonNull String scheduleId) {
        InAppMessageManager.a(manager, InAppMessageManager.j(manager), scheduleId);
    }
}
