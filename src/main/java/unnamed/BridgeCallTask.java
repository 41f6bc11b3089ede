/*
 * Runnable that defers one bridge call: it captures a VideoBridge, a method-name object and a
 * parameter string, and when run passes all three to VideoBridge.r.
 */
package unnamed;

import com.mintegral.msdk.video.js.bridge.VideoBridge;

public final class BridgeCallTask implements Runnable {
    public final VideoBridge bridge;
    public final Object methodName;
    public final String params;

    public BridgeCallTask(VideoBridge videoBridge, Object obj, String str) {
        this.bridge = videoBridge;
        this.methodName = obj;
        this.params = str;
    }

    @Override
    public final void run() {
        VideoBridge.r(this.bridge, this.methodName, this.params);
    }
}
