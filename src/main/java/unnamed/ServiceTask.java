/*
 * Runs on a worker thread by passing its owner to zzfd.a. The ServiceContext is handed on to the
 * base class.
 */
package unnamed;

import android.support.annotation.WorkerThread;

import com.google.android.gms.measurement.internal.zzfd;

public final class ServiceTask
  extends ServiceTaskBase
{
  public final zzfd owner;
  
  public ServiceTask(zzfd paramOwner, ServiceContext paramContext)
  {
    super(paramContext);
    owner = paramOwner;
  }
  
  @Override
  @WorkerThread
  public final void runOnWorker()
  {
    zzfd.a(owner);
  }
}
