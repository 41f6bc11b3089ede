/*
 * Runnable that first calls zzfo.a with the held runner and task, then starts the runner, always
 * in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzft;

public final class StartRunnable implements Runnable {
    public final zzfo runner;
    public final zzft task;

    public StartRunnable(zzfo runner, zzft task) {
        this.runner = runner;
        this.task = task;
    }

    @Override
    public final void run() {
        zzfo.a(this.runner, this.task);
        this.runner.start();
    }
}
