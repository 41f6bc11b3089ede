/*
 * Runnable that feeds sourceTask's result to the continuation held by continuationHolder and
 * reports the outcome back to that holder. A thrown failure or cancellation is reported at once. A
 * returned Task is chained so that its success, failure or cancellation also reaches the holder.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

public final class ContinuationTaskRunner implements Runnable {
    public final ContinuationTaskCompletion continuationHolder;
    public final Task sourceTask;

    public ContinuationTaskRunner(ContinuationTaskCompletion continuationHolder,
                                  Task sourceTask) {
        this.continuationHolder = continuationHolder;
        this.sourceTask = sourceTask;
    }

    @Override
    public final void run() {
        Task then;
        try {
            then = ContinuationTaskCompletion.getContinuation(continuationHolder).then(sourceTask.getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                continuationHolder.onFailure((Exception) e.getCause());
            } else {
                continuationHolder.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            continuationHolder.onCanceled();
            return;
        } catch (Exception e) {
            continuationHolder.onFailure(e);
            return;
        }
        // A null Task from the continuation becomes a NullPointerException failure, since there is
        // nothing to chain onto.
        if (then == null) {
            continuationHolder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        then.addOnSuccessListener(TaskExecutors.a, continuationHolder);
        then.addOnFailureListener(TaskExecutors.a, continuationHolder);
        then.addOnCanceledListener(TaskExecutors.a, continuationHolder);
    }
}
