/*
 * When its CancellationSignal is cancelled, it stops the task's loader first and then calls
 * cancel(false) on the task.
 */
package unnamed;

import android.os.CancellationSignal;

public class CancelableTaskListener implements CancellationSignal.OnCancelListener {
    public final CancelableLoadTask task;

    public CancelableTaskListener(CancelableLoadTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        task.loader.cancelLoad();
        task.cancel(false);
    }

}
