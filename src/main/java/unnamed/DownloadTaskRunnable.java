/*
 * Runnable that passes its download object, its callback and a value read from the download object
 * to a static call. Any Exception is printed instead of reaching the thread that runs it, while
 * Errors still propagate.
 */
package unnamed;

public class DownloadTaskRunnable implements Runnable {

    public final com.ss.android.socialbase.downloader.b.c downloadInfo;

    public final com.ss.android.socialbase.downloader.f.c callback;

    public DownloadTaskRunnable(com.ss.android.socialbase.downloader.b.c downloadInfo,
            com.ss.android.socialbase.downloader.f.c callback) {
        this.downloadInfo = downloadInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            com.ss.android.socialbase.downloader.b.c.a(this.downloadInfo, this.callback,
                    com.ss.android.socialbase.downloader.b.c.c(this.downloadInfo).a());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
