/*
 * Bridges location updates from the Play services callback to a LocationCallback kept in a
 * ListenerHolder, which delivers each notification on the holder's own thread. Results and
 * availability changes are each wrapped in a notifier object. Release clears the holder so that
 * later notifications are dropped.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzv;

public final class LocationCallbackProxy extends zzv {
	public final ListenerHolder<LocationCallback> listenerHolder;

	public LocationCallbackProxy(ListenerHolder<LocationCallback> listenerHolder) {
		this.listenerHolder = listenerHolder;
	}

	public final synchronized void release() {
		this.listenerHolder.clear();
	}

	@Override
	public final void onLocationResult(LocationResult result) {
		this.listenerHolder.notifyListener(new LocationResultNotifier(this, result));
	}

	@Override
	public final void onLocationAvailability(LocationAvailability availability) {
		this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, availability));
	}
}
