/*
 * Runnable that computes a value from the measurement service, stores it in a shared
 * AtomicReference, then wakes a thread waiting on that reference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzda;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetcher implements Runnable {
    public final zzda appMeasurement;
    public final AtomicReference result;

    public ResultFetcher(zzda appMeasurement, AtomicReference atomicReference) {
        this.appMeasurement = appMeasurement;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.appMeasurement.zzgv().zza(this.appMeasurement.zzgk().b(), zzai.zzakd));
            } finally {
                // Notifying in finally wakes the waiter even if the computation throws, which
                // leaves the reference unchanged.
                this.result.notify();
            }
        }
    }
}
