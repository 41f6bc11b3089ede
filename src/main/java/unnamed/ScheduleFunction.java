package unnamed;

import com.urbanairship.automation.AutomationEngine;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.reactive.Function;

public class ScheduleFunction implements Function<JsonSerializable, AutomationEngine.d> {

	private ScheduleObservableFunction owner;

	private Integer index;

	public ScheduleFunction(ScheduleObservableFunction owner, Integer index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public AutomationEngine.d apply(JsonSerializable json) {
		// Each emitted JSON value becomes a result built from index and the owner entry's schedule
		// id, with a fixed 1.0.
		return new AutomationEngine.d(AutomationEngine.e(owner.engine).a(index.intValue(), owner.entry.scheduleId), json, 1.0);
	}

}
