/*
 * Runnable that hands the captured download info to the owner's listener through notifyDownload,
 * so the call can be posted elsewhere.
 */
package unnamed;

public class DownloadNotifyTask implements Runnable {
    public final DownloadManagerHolder owner;
    public final com.ss.android.socialbase.downloader.f.c info;

    public DownloadNotifyTask(DownloadManagerHolder owner, com.ss.android.socialbase.downloader.f.c info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.listener.notifyDownload(info);
    }
}
