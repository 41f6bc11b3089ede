/*
 * Maps an execution type to an observable. It asks AutomationEngine.a for an observable of that
 * type, observes it on what AutomationEngine.j returns, and maps each item with a ScheduleFunction
 * built from this function and the type.
 */
package unnamed;

import com.urbanairship.automation.AutomationEngine;
import com.urbanairship.automation.ScheduleEntry;
import com.urbanairship.reactive.Function;
import com.urbanairship.reactive.Observable;

public class ScheduleObservableFunction implements Function<Integer, Observable<AutomationEngine.d>> {
    public final AutomationEngine engine;
    public final ScheduleEntry entry;

    public ScheduleObservableFunction(AutomationEngine engine, ScheduleEntry entry) {
        this.engine = engine;
        this.entry = entry;

    }

    @Override
    public Observable<AutomationEngine.d> apply(final Integer executionType) {
        // intValue() unboxes the argument, so a null executionType throws NullPointerException.
        return AutomationEngine.a(engine, executionType.intValue()).observeOn(AutomationEngine.j(engine)).map(new ScheduleFunction(this, executionType));
    }
}
