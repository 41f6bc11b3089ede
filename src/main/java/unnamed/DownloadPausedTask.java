/*
 * Runnable that carries the progress figures and names of a paused download and, when run,
 * forwards them to the onDownloadPaused callback obtained from the owner.
 */
package unnamed;

public class DownloadPausedTask implements Runnable {
    public final com.bytedance.sdk.openadsdk.multipro.aidl.b.e owner;
    public final long totalBytes;
    public final long currentBytes;
    public final String fileName;
    public final String appName;

    public DownloadPausedTask(com.bytedance.sdk.openadsdk.multipro.aidl.b.e owner, long totalBytes, long currentBytes, String fileName, String appName) {
        this.owner = owner;
        this.totalBytes = totalBytes;
        this.currentBytes = currentBytes;
        this.fileName = fileName;
        this.appName = appName;
    }

    @Override
    public void run() {
        // Arguments keep the order total bytes, current bytes, file name, app name.
        com.bytedance.sdk.openadsdk.multipro.aidl.b.e.a(this.owner).onDownloadPaused(this.totalBytes, this.currentBytes, this.fileName, this.appName);
    }
}
