/*
 * Bridges a PendingResult to a Task. When the status arrives, success sets the converted result on
 * the TaskCompletionSource, and failure sets the exception that the factory builds from the
 * status.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

public final class PendingResultCallback
  implements PendingResult.StatusListener
{
  public final PendingResult pendingResult;
  public final TaskCompletionSource taskSource;
  public final PendingResultUtil.ResultConverter converter;
  public final PendingResultUtil.zaa exceptionFactory;
  
  public PendingResultCallback(PendingResult pendingResult, TaskCompletionSource taskSource, PendingResultUtil.ResultConverter converter, PendingResultUtil.zaa exceptionFactory)
  {
    this.pendingResult = pendingResult;
    this.taskSource = taskSource;
    this.converter = converter;
    this.exceptionFactory = exceptionFactory;
  }
  
  @Override
  public final void onComplete(Status status)
  {
    if (status.isSuccess())
    {
      // A zero timeout is enough because onComplete runs once the result is ready, so await
      // returns it without blocking.
      Result result = pendingResult.await(0L, TimeUnit.MILLISECONDS);
      taskSource.setResult(converter.convert(result));
      // Returning here keeps the success path from also setting an exception on the same task.
      return;
    }
    taskSource.setException(exceptionFactory.zaf(status));
  }
}
