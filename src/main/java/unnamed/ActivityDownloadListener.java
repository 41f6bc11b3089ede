/*
 * Adapts the SDK download-listener callbacks for one video activity: every callback is funneled
 * into the single static TTBaseVideoActivity.a call, tagged with the callback's name as a string
 * so the receiver can tell the events apart. Callbacks that carry fewer values are padded with 0L
 * or "" so the forwarded call always gets the same six arguments.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class ActivityDownloadListener implements TTAppDownloadListener {
    /**
     * The activity passed as the first argument of every forwarded call; it is set once in the
     * constructor and never replaced.
     */
    public final TTBaseVideoActivity activity;

    public ActivityDownloadListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        TTBaseVideoActivity.a(this.activity, "onDownloadActive", totalBytes, currentBytes, fileName, appName);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        TTBaseVideoActivity.a(this.activity, "onDownloadFailed", totalBytes, currentBytes, fileName, appName);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // No current byte count arrives on finish, so 0L fills that slot; a finished 2048-byte
        // file is forwarded as ("onDownloadFinished", 2048, 0, fileName, appName).
        TTBaseVideoActivity.a(this.activity, "onDownloadFinished", totalBytes, 0L, fileName, appName);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        TTBaseVideoActivity.a(this.activity, "onDownloadPaused", totalBytes, currentBytes, fileName, appName);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onIdle() {
        TTBaseVideoActivity.a(this.activity, "onIdle", 0L, 0L, "", "");
    }

    @Override // com.bytedance.sdk.openadsdk.TTAppDownloadListener
    public void onInstalled(String fileName, String appName) {
        TTBaseVideoActivity.a(this.activity, "onInstalled", 0L, 0L, fileName, appName);
    }
}
