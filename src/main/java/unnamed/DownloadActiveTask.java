/*
 * Runnable that carries one download-progress report, with total and current byte counts plus file
 * and app names. On run it passes them to onDownloadActive on the object that e.a returns for the
 * stored callback.
 */
package unnamed;

public class DownloadActiveTask implements Runnable {
    public final com.bytedance.sdk.openadsdk.multipro.aidl.b.e callback;
    public final String fileName;
    public final long totalBytes;
    public final long currentBytes;

    public final String appName;

    /**
     * totalBytes comes before currentBytes here, the same order onDownloadActive receives them in.
     */
    public DownloadActiveTask(com.bytedance.sdk.openadsdk.multipro.aidl.b.e callback, long totalBytes, long currentBytes, String fileName, String appName) {
        this.callback = callback;
        this.totalBytes = totalBytes;
        this.currentBytes = currentBytes;
        this.fileName = fileName;
        this.appName = appName;
    }

    @Override
    public void run() {
        com.bytedance.sdk.openadsdk.multipro.aidl.b.e.a(callback)
                .onDownloadActive(totalBytes, currentBytes, fileName, appName);
    }
}
