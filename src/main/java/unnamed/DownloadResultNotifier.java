/*
 * Runnable that carries one download task and its callback, and passes both to the handler of a
 * DownloadManagerHolder when run.
 */
package unnamed;

public class DownloadResultNotifier implements Runnable {

    public final DownloadManagerHolder downloader;
    public final com.ss.android.socialbase.downloader.f.c task;
    public final com.ss.android.socialbase.downloader.d.a callback;

    public DownloadResultNotifier(DownloadManagerHolder downloader, com.ss.android.socialbase.downloader.f.c task,
            com.ss.android.socialbase.downloader.d.a callback) {
        super();
        this.downloader = downloader;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        // downloadHandler is read when run executes, not at construction, so the pair goes to
        // whatever handler the holder has at that moment.
        this.downloader.downloadHandler.a(this.task, this.callback);
    }
}
