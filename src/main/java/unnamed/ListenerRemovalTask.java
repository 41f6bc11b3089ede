/*
 * Runnable that calls remove(listener) on the result of AutomationEngine.o(engine), so the removal
 * can be posted to run later.
 */
package unnamed;

import com.urbanairship.automation.AutomationEngine;

public class ListenerRemovalTask
implements Runnable {
    public final AutomationEngine engine;
    public final AutomationEngine.b listener;

    public ListenerRemovalTask(AutomationEngine engine, AutomationEngine.b listener) {
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void run() {
        AutomationEngine.o(this.engine).remove(this.listener);
    }
}
