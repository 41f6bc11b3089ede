/*
 * Runnable that forwards one navigation event type and its extras bundle to the holder's callback,
 * reading that field when run rather than when built.
 */
package unnamed;

import android.os.Bundle;

public class NavigationEventTask implements Runnable {

    public final NavigationCallbackHolder navigator;
    public final int eventType;
    public final Bundle extras;

    public NavigationEventTask(NavigationCallbackHolder holder, int eventType, Bundle extras) {
        this.navigator = holder;
        this.eventType = eventType;
        this.extras = extras;
    }

    @Override
    public void run() {
        navigator.callback.onNavigationEvent(eventType, extras);
    }
}
