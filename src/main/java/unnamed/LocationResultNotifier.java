/*
 * Delivers one stored LocationResult to a listener, which must be a LocationCallback or the cast
 * throws ClassCastException. The proxy passed to the constructor is not kept, and a failed
 * notification does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier
{
	public final LocationResult locationResult;

	public LocationResultNotifier(LocationCallbackProxy locationCallbackProxy, LocationResult locationResult)
	{
		this.locationResult = locationResult;
	}

	@Override
	public final void notifyListener(Object listener)
	{
		((LocationCallback) listener).onLocationResult(locationResult);
	}

	@Override
	public final void onNotifyListenerFailed()
	{
	}
}
