/*
 * Runnable that, for one download id, calls f and then e on the stored task object, in that order.
 */
package unnamed;

public class DownloadActionRunnable implements Runnable {
    public final com.ss.android.socialbase.downloader.b.c downLoadTask;
    public final int id;

    public DownloadActionRunnable(com.ss.android.socialbase.downloader.b.c task, int id) {
        this.downLoadTask = task;
        this.id = id;
    }

    @Override
    public void run() {
        downLoadTask.f(this.id);
        downLoadTask.e(this.id);
    }
}
