/*
 * Runnable that performs one user-property lookup. It hands the result reference, app id, origin,
 * property name and internal flag to zza on the object reached through service.zzada.zzgl().
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzda;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesQueryTask
  implements Runnable
{
  public final zzda service;
  /**
   * run returns nothing, so this shared AtomicReference is the route by which the lookup can pass
   * a value back to the code that created the task.
   */
  public final AtomicReference resultReference;
  public final String appId;
  public final String origin;
  public final String propertyName;
  public final boolean includeInternal;
  
  public UserPropertiesQueryTask(zzda service, AtomicReference resultReference, String appId, String origin, String propertyName, boolean includeInternal)
  {
    this.service = service;
    this.resultReference = resultReference;
    this.appId = appId;
    this.origin = origin;
    this.propertyName = propertyName;
    this.includeInternal = includeInternal;
  }
  
  @Override
  public final void run()
  {
    service.zzada.zzgl().zza(resultReference, appId, origin, propertyName, includeInternal);
  }
}
