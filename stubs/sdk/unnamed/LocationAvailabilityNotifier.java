// Stands in for Play services location's availability notifier: hands the availability to the LocationCallback.
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier<LocationCallback> {
    private final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationCallbackProxy proxy, LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public void notifyListener(LocationCallback listener) {
        listener.onLocationAvailability(availability);
    }

    @Override
    public void onNotifyListenerFailed() {
    }
}
