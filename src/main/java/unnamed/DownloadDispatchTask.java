/*
 * Runnable that hands one stored item to a callback: the constructor keeps an owner, a callback
 * and an item, and run passes only the item to the callback's a method.
 */
package unnamed;

public class DownloadDispatchTask implements Runnable {

    public final com.ss.android.socialbase.downloader.downloader.n callback;

    public final com.ss.android.socialbase.downloader.downloader.c owner;

    public final com.ss.android.socialbase.downloader.f.d item;

    public DownloadDispatchTask(com.ss.android.socialbase.downloader.downloader.c owner,
            com.ss.android.socialbase.downloader.downloader.n callback,
            com.ss.android.socialbase.downloader.f.d item) {
        this.owner = owner;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void run() {
        // The callback runs on whatever thread executes this Runnable, not on the thread that
        // built it.
        this.callback.a(this.item);
    }
}
