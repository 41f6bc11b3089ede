/*
 * Runnable that passes its captured task to the owner's downloadManager.h when run, so the call
 * can be posted to run later.
 */
package unnamed;

public class DownloadTaskRunnable2 implements Runnable {
    public final com.ss.android.socialbase.downloader.f.c task;
    public final DownloadManagerHolder owner;

    public DownloadTaskRunnable2(DownloadManagerHolder owner, com.ss.android.socialbase.downloader.f.c task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        this.owner.downloadManager.h(this.task);
    }
}
