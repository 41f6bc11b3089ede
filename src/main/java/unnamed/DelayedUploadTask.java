/*
 * Task run through ServiceTaskBase that first cancels the given zzfk task. It then logs "Starting
 * upload from DelayedRunnable" through that task's zzgt() chain, and finally calls g on the zzfo.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzfo;

public final class DelayedUploadTask extends ServiceTaskBase {

    public final zzfk measurementTask;
    public final zzfo uploader;

    public DelayedUploadTask(zzfk measurementTask, ServiceTaskOwner owner, zzfo uploader) {
        super(owner);
        this.measurementTask = measurementTask;
        this.uploader = uploader;
    }

    @Override
    public final void execute() {
        measurementTask.cancel();
        measurementTask.zzgt().zzjo().zzby("Starting upload from DelayedRunnable");
        uploader.g();
    }
}
