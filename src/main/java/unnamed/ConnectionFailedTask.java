/*
 * Packs one call to the listener's onConnectionFailed with the stored ConnectionResult into a
 * Runnable, so the failure is delivered on whatever thread runs it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class ConnectionFailedTask
  implements Runnable
{
  public final GoogleApiManager.zaa listener;
  public final ConnectionResult connectionResult;
  
  public ConnectionFailedTask(GoogleApiManager.zaa listener, ConnectionResult connectionResult)
  {
    this.listener = listener;
    this.connectionResult = connectionResult;
  }
  
  @Override
  public final void run()
  {
    listener.onConnectionFailed(connectionResult);
  }
}
