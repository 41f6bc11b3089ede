/*
 * Defers a call to the owner's handler with the captured download info and listener, so that the
 * call runs on whichever thread executes this Runnable.
 */
package unnamed;

public class DownloadTaskRunnable3 implements Runnable {
	public final DownloadManagerHolder owner;
	public final com.ss.android.socialbase.downloader.f.c downloadInfo;
	public final com.ss.android.socialbase.downloader.d.a listener;

	public DownloadTaskRunnable3(DownloadManagerHolder owner, com.ss.android.socialbase.downloader.f.c downloadInfo,
			com.ss.android.socialbase.downloader.d.a listener) {
		this.owner = owner;
		this.downloadInfo = downloadInfo;
		this.listener = listener;
	}

	@Override
	public void run() {
		this.owner.handler.c(this.downloadInfo, this.listener);
	}
}
