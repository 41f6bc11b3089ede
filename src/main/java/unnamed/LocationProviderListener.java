package unnamed;

import android.content.Context;

import com.urbanairship.Logger;
import com.urbanairship.location.LocationRequestOptions;

public class LocationProviderListener extends StandardLocationAdapter.LocationListenerAdapter {

    private final StandardLocationAdapter.SingleLocationRequest state;

    private final StandardLocationAdapter provider;

    private final Context context;

    private final LocationRequestOptions options;

    public LocationProviderListener(StandardLocationAdapter.SingleLocationRequest state, StandardLocationAdapter provider, Context context, LocationRequestOptions options) {
        super(null);
        this.state = state;
        this.provider = provider;
        this.context = context;
        this.options = options;
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.verbose("StandardLocationAdapter - Provider enabled: " + provider);

        // The check and reset run under the request's lock, so a request already done here is not
        // reset.
        synchronized (state) {
            if (!state.isDone()) {
                String bestEnabledProvider = StandardLocationAdapter.getBestProvider(state.outer, context, state.getCriteria(), options);
                if (bestEnabledProvider != null) {
                    String currentProvider = state.getCurrentProvider();
                    // Resets only when the best enabled provider differs from the current one. A
                    // null best provider or the same one leaves the request alone.
                    if (!bestEnabledProvider.equals(currentProvider)) {
                        state.resetProvider(context);
                    }
                }
            }
        }
    }
}
