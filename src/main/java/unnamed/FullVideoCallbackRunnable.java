/*
 * Runnable that asks a full-screen video activity to run a named callback through the object
 * returned by activity.a(1).
 */
package unnamed;

import com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity;

public class FullVideoCallbackRunnable implements Runnable
{
    public final TTFullScreenVideoActivity activity;
    public final String callbackName;
    
    public FullVideoCallbackRunnable(TTFullScreenVideoActivity activity, String callbackName) {
        this.activity = activity;
        this.callbackName = callbackName;
    }
    
    @Override
    public void run() {
        // Any Throwable, whether from a(1) or from the callback itself, is logged and swallowed,
        // so it never reaches the thread running this.
        try {
            activity.a(1).executeFullVideoCallback(callbackName);
        }
        catch (Throwable e) {
            com.bytedance.sdk.openadsdk.i.q.b("TTFullScreenVideoActivity", "executeFullVideoCallback execute throw Exception : ", e);
        }
    }
}
