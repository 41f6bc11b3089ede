/*
 * Runnable that calls the static a method of com.ss.android.socialbase.downloader.impls.a with a
 * captured task and download id, on whichever thread runs it.
 */
package unnamed;

public class DownloadStartTask implements Runnable {

    public final com.ss.android.socialbase.downloader.impls.a downloadTask;
    public final int downloadId;

    public DownloadStartTask(com.ss.android.socialbase.downloader.impls.a downloadTask, int downloadId) {
        this.downloadTask = downloadTask;
        this.downloadId = downloadId;

    }

    @Override
    public void run() {
        com.ss.android.socialbase.downloader.impls.a.a(this.downloadTask, this.downloadId);
    }
}
