package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzq;
import com.google.android.gms.location.LocationListener;

public final class LocationListenerOperation extends StatusResultRequest {
    public final LocationListener locationListener;

    public LocationListenerOperation(zzq zzq, GoogleApiClient googleApiClient, LocationListener listener) {
        super(googleApiClient);
        this.locationListener = listener;
    }

    /**
     * The key pairs this listener instance with the simple name "LocationListener", so only that
     * exact instance matches. The status result goes through StatusResultCallback2. The zzq
     * argument is unused.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zza(ListenerHolders.createListenerKey(locationListener, LocationListener.class.getSimpleName()), new StatusResultCallback2(this));
    }
}
