/*
 * Runnable that stores a value from zzgv().zzb in a shared AtomicReference and wakes one thread
 * waiting on that reference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzda;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSetTask implements Runnable {
    public final zzda measurement;
    public final AtomicReference reference;

    public ReferenceSetTask(zzda measurement, AtomicReference reference) {
        this.measurement = measurement;
        this.reference = reference;
    }

    @Override
    public final void run() {
        synchronized (this.reference) {
            try {
                this.reference.set(this.measurement.zzgv().zzb(this.measurement.zzgk().b(), zzai.zzake));
            } finally {
                // This sits in finally so a waiter wakes even if zzb throws; notify needs the
                // monitor held, hence the synchronized block.
                this.reference.notify();
            }
        }
    }
}
