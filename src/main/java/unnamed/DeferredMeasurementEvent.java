/*
 * Holds the arguments of one measurement event call until it can run: the origin, event name,
 * timestamp, parameter bundle, three flags and an extra string. run passes them unchanged, in the
 * same order, to the static zzda.a together with the zzda instance, so posting this Runnable moves
 * the call to whichever thread executes it.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzda;

public final class DeferredMeasurementEvent implements Runnable {

    public final zzda measurement;
    public final String origin;
    public final String eventName;
    public final long timestamp;
    /**
     * Held by reference, so any edits made to the bundle before run executes reach the call.
     */
    public final Bundle params;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final String extra;

    public DeferredMeasurementEvent(zzda measurement, String origin, String eventName, long timestamp, Bundle params,
                                    boolean flagOne, boolean flagTwo, boolean flagThree, String extra) {
        this.measurement = measurement;
        this.origin = origin;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.extra = extra;
    }

    @Override
    public final void run() {
        zzda.a(this.measurement, this.origin, this.eventName, this.timestamp, this.params, this.flagOne, this.flagTwo, this.flagThree, this.extra);
    }
}
