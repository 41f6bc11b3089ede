/*
 * Runnable that, when run, takes the object zzby.a returns for the stored service and passes it
 * the stored zzag event and label string.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzby;

public final class DelayedEventSender implements Runnable {
    public final zzag event;
    public final String label;
    public final zzby service;

    public DelayedEventSender(zzby service, zzag event, String str) {
        this.service = service;
        this.event = event;
        this.label = str;
    }

    @Override
    public final void run() {
        // l() is called on that object before each hand-off, so it always runs first.
        zzby.a(this.service).l();
        zzby.a(this.service).a(this.event, this.label);
    }
}
