/*
 * Runs a ModernAsyncTask's work as a Callable body: it sets task.j, runs task.a on the inherited a
 * at background thread priority (10), and always hands the result to task.d.
 */
package unnamed;

import android.os.Binder;
import android.support.v4.content.ModernAsyncTask;

public class AsyncTaskWorker extends ModernAsyncTask.c {
  public final ModernAsyncTask task;

  public AsyncTaskWorker(ModernAsyncTask task) {
    super();
    this.task = task;
  }

  @Override public Object call() throws Exception {
    task.j.set(true);

    Object result = null;
    try {
      android.os.Process.setThreadPriority(10);
      result = task.a(a);
      Binder.flushPendingCommands();
    } catch (Throwable tr) {
      task.i.set(true);
      throw tr;
    } finally {
      task.d(result);
    }
    return result;
  }
}
