/*
 * Defers one call: when run, it passes the download item captured at construction to b on the
 * holder's downloadManager. The manager is read from the holder at run time, not at construction.
 */
package unnamed;

public class DownloadTaskRunnable4 implements Runnable {
    public final DownloadManagerHolder holder;
    public final com.ss.android.socialbase.downloader.f.c downloadItem;

    public DownloadTaskRunnable4(DownloadManagerHolder downloadManagerHolder, com.ss.android.socialbase.downloader.f.c downloadItem) {
        this.holder = downloadManagerHolder;
        this.downloadItem = downloadItem;
    }

    @Override
    public void run() {
        this.holder.downloadManager.b(this.downloadItem);
    }
}
