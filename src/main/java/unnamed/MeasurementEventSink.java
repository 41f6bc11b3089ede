/*
 * Interface for receivers of measurement events, where one kind is handled with a time value and
 * reports a boolean.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzft;
import com.google.android.gms.internal.measurement.zzfw;

public interface MeasurementEventSink {
	boolean handleEventAt(long timeoutMs, zzft event);

	void handleEvent(zzfw event);
}
