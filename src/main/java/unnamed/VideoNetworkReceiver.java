/*
 * Reacts to system broadcasts for a native video controller: screen-off calls the controller's g,
 * and a connectivity change passes the context to f.a with the controller; every other action is
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VideoNetworkReceiver extends BroadcastReceiver {
    public final com.bytedance.sdk.openadsdk.core.video.nativevideo.f videoController;

    public VideoNetworkReceiver(com.bytedance.sdk.openadsdk.core.video.nativevideo.f videoController) {
        this.videoController = videoController;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing with the constant on the left keeps a null action from throwing.
        if ("android.intent.action.SCREEN_OFF".equals(action)) {
            this.videoController.g();
        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            com.bytedance.sdk.openadsdk.core.video.nativevideo.f.a(this.videoController, context);
        }
    }
}
