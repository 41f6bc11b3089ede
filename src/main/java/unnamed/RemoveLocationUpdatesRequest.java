/*
 * Request that, when executed, casts the client to zzaz and calls its zza with the stored
 * PendingIntent and a StatusResultCallback2 wrapping this request, which reports the outcome back
 * through it.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzq;

public final class RemoveLocationUpdatesRequest
  extends StatusResultRequest
{
  public final PendingIntent pendingIntent;
  
  public RemoveLocationUpdatesRequest(zzq api, GoogleApiClient client, PendingIntent pendingIntent)
  {
    super(client);
    this.pendingIntent = pendingIntent;
  }
  
  @Override
  public final void doExecute(Api.AnyClient anyClient)
    throws RemoteException
  {
    ((zzaz)anyClient).zza(pendingIntent, new StatusResultCallback2(this));
  }
}
