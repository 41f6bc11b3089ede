/*
 * Sends message 105 to the handler returned by the controller's static accessor, and does nothing
 * when that handler is null.
 */
package unnamed;

public class HandlerMessageTask implements Runnable {
	public final com.bytedance.sdk.openadsdk.core.video.c.d videoController;

	public HandlerMessageTask(com.bytedance.sdk.openadsdk.core.video.c.d controller) {
		videoController = controller;
	}

	@Override
	public void run() {
		if (com.bytedance.sdk.openadsdk.core.video.c.d.a(videoController) != null) {
			com.bytedance.sdk.openadsdk.core.video.c.d.a(videoController).sendEmptyMessage(105);
		}
	}
}
