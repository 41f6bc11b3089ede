/*
 * Runnable that, when run, passes the stored download task to the holder's dispatcher through its
 * g method.
 */
package unnamed;

/**
 * DownloadCallbackTask
 */
public class DownloadCallbackTask implements Runnable {
    public final DownloadManagerHolder holder;
    public final com.ss.android.socialbase.downloader.f.c task;

    public DownloadCallbackTask(DownloadManagerHolder holder, com.ss.android.socialbase.downloader.f.c task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void run() {
        holder.dispatcher.g(task);
    }
}
