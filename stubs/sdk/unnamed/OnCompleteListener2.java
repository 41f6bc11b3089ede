// Stands in for Play services tasks' completion listener.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener2<TResult> {
    void onComplete(Task<TResult> task);
}
