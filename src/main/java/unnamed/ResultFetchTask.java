/*
 * Runnable holding a zzda and an AtomicReference; running it passes that reference to zza on
 * whatever zzgl returns.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzda;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultFetchTask implements Runnable {
    public final AtomicReference resultRef;
    public final zzda appMeasurement;

    public ResultFetchTask(zzda appMeasurement, AtomicReference resultRef) {
        this.appMeasurement = appMeasurement;
        this.resultRef = resultRef;
    }

    @Override
    public final void run() {
        this.appMeasurement.zzgl().zza(this.resultRef);
    }
}
