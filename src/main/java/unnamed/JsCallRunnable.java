package unnamed;

import com.mintegral.msdk.video.js.bridge.VideoBridge;

/**
 * Holds the bridge, object and event name so the VideoBridge.i call runs later, when run() is
 * called.
 */
public final class JsCallRunnable implements Runnable
{

        private VideoBridge bridge;

	private Object object;

	private String eventName;

        public JsCallRunnable(VideoBridge bridge, Object object, String eventName) {
		this.bridge = bridge;
                this.object = object;
                this.eventName = eventName;
        }

        @Override
        public void run() {
               VideoBridge.i(bridge,object, eventName);
        }
}
