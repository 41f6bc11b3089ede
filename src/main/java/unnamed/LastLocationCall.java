/*
 * Task API call that, when executed, casts the client to zzaz, reads its last location and
 * completes the task source with it. The client passed to the constructor is not kept.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCall extends TaskApiCall {
    public LastLocationCall(FusedLocationProviderClient fusedLocationProviderClient) {
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        taskCompletionSource.setResult(((zzaz) anyClient).getLastLocation());
    }
}
