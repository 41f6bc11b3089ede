/*
 * Runnable that captures a failed download's id, total byte count, URL and file name, and when run
 * reports them through onDownloadFailed on the object returned by the static accessor a for the
 * service.
 */
package unnamed;

/**
 * DownloadFailedTask
 */
public class DownloadFailedTask implements Runnable {
    public final com.bytedance.sdk.openadsdk.multipro.aidl.b.e service;
    public final long downloadId;
    public final long totalBytes;
    public final String url;
    public final String fileName;

    public DownloadFailedTask(com.bytedance.sdk.openadsdk.multipro.aidl.b.e service, long downloadId, long totalBytes, String url, String fileName) {
        this.service = service;
        this.downloadId = downloadId;
        this.totalBytes = totalBytes;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // The fields are final, so the values reported are the ones captured at construction.
        com.bytedance.sdk.openadsdk.multipro.aidl.b.e.a(service)
            .onDownloadFailed(downloadId, totalBytes, url, fileName);
    }
}
