/*
 * Custom Tabs callback that holds a registrar listener given at construction, while its two
 * overridden hooks, extraCallback and onNavigationEvent, only pass their arguments to the
 * CustomTabsCallback base methods.
 */
package unnamed;

import android.os.Bundle;
import android.support.customtabs.CustomTabsCallback;

public class CustomTabsCallbackImpl extends CustomTabsCallback {
    public final DeviceRegistrar.Listener listener;

    public CustomTabsCallbackImpl(DeviceRegistrar.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        super.extraCallback(callbackName, args);
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        super.onNavigationEvent(navigationEvent, extras);
    }
}
