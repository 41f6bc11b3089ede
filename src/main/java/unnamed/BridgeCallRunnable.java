/*
 * Wraps a single call to VideoBridge.a with the captured bridge, value and script string, so the
 * call can be queued and run later as a Runnable.
 */
package unnamed;

import com.mintegral.msdk.video.js.bridge.VideoBridge;

public final class BridgeCallRunnable implements Runnable {
    public final VideoBridge bridge;
    public final Object value;
    public final String script;

    public BridgeCallRunnable(VideoBridge bridge, Object value, String script) {
        this.bridge = bridge;
        this.value = value;
        this.script = script;
    }

    @Override
    public final void run() {
        VideoBridge.a(bridge, value, script);
    }
}
