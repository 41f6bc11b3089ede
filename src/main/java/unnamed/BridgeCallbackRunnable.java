/*
 * Captures a VideoBridge, a value and a name so that VideoBridge.l can be called with them later,
 * on whatever thread or handler runs this Runnable.
 */
package unnamed;

import com.mintegral.msdk.video.js.bridge.VideoBridge;

public final class BridgeCallbackRunnable implements Runnable {

    public final VideoBridge bridge;
    public final Object value;
    public final String name;

    public BridgeCallbackRunnable(VideoBridge videoBridge, Object object, String str) {
        this.bridge = videoBridge;
        this.value = object;
        this.name = str;
    }

    @Override
    public final void run() {
        VideoBridge.l(this.bridge, this.value, this.name);
    }
}
