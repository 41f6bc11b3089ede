/*
 * Runnable that calls onAdClose on the listener returned by the static accessor for the held
 * callback, and skips the call when that accessor returns null.
 */
package unnamed;

public class AdCloseRunnable implements Runnable {
    public final com.bytedance.sdk.openadsdk.multipro.aidl.b.c callback;

    public AdCloseRunnable(com.bytedance.sdk.openadsdk.multipro.aidl.b.c adOpenRunnable) {
        this.callback = adOpenRunnable;
    }

    @Override
    public void run() {
        if (com.bytedance.sdk.openadsdk.multipro.aidl.b.c.a(callback) != null) {
            com.bytedance.sdk.openadsdk.multipro.aidl.b.c.a(callback).onAdClose();
        }
    }
}
