/*
 * Runnable that passes the stored download id to c.a().n(...). Any exception is printed rather
 * than rethrown, so it never propagates to the thread running the task.
 */
package unnamed;

import com.ss.android.socialbase.downloader.downloader.c;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

public class DownloadCancelTask implements Runnable {
    public final DownloadHandleService service;
    public final int downloadId;

    public DownloadCancelTask(DownloadHandleService service, int id) {
        this.service = service;
        this.downloadId = id;
    }

    @Override
    public void run() {
        try {
            c.a().n(downloadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
