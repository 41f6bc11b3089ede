/*
 * Runnable that, when run, calls l() and then a(event) on what zzby.a(service) returns, fetching
 * that object afresh for each call, so l() always comes before the event.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzby;
import com.google.android.gms.measurement.internal.zzk;

public final class AppMeasurementTask implements Runnable {
    public final zzby service;
    public final zzk event;

    public AppMeasurementTask(zzby service, zzk event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public final void run() {
        zzby.a(this.service).l();
        zzby.a(this.service).a(event);
    }
}
