/*
 * Passes the trigger IDs to an object taken from the engine, casts what comes back to a
 * Collection, and hands that collection to a second engine call. The outcome of that call is set
 * on the pending result, which is how the caller receives the answer.
 */
package unnamed;

import com.urbanairship.PendingResult;
import com.urbanairship.automation.AutomationEngine;

import java.util.Collection;
import java.util.Set;

public class AutomationScheduleTask implements Runnable {
    public final PendingResult pendingResult;
    public final Set triggerIds;
    public final AutomationEngine engine;

    public AutomationScheduleTask(AutomationEngine engine, PendingResult pendingResult, Set triggerIds) {
        this.engine = engine;
        this.pendingResult = pendingResult;
        this.triggerIds = triggerIds;
    }

    @Override
    public void run() {
        PendingResult result = this.pendingResult;
        AutomationEngine automationEngine = this.engine;
        // The returned object must be a Collection; otherwise the cast below throws
        // ClassCastException and the pending result is never set.
        Object schedules = AutomationEngine.e(automationEngine).a(this.triggerIds);
        result.setResult(AutomationEngine.a(automationEngine, (Collection) schedules));
    }
}
