// Stands in for the support library's cancelable loader task.
package unnamed;

import android.support.v4.content.Loader;

public class CancelableLoadTask {
    public Loader<?> loader;

    public void cancel(boolean mayInterruptIfRunning) {
    }
}
