/*
 * Each run calls four static AutomationEngine helpers on the same engine, always in the order q,
 * b, c, d.
 */
package unnamed;

import com.urbanairship.automation.AutomationEngine;

public class AutomationEngineUpdateTask implements Runnable {

    public final AutomationEngine engine;

    public AutomationEngineUpdateTask(AutomationEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        AutomationEngine.q(engine);
        AutomationEngine.b(engine);
        AutomationEngine.c(engine);
        AutomationEngine.d(engine);
    }

}
