// Stand-in for a Pangle ad SDK class that the fragments name unqualified, DownloadManagerHolder: plain, shows no ads.
package unnamed;

public class DownloadManagerHolder {
    public unnamed.DownloadManagerHolder.Dispatcher dispatcher;
    public unnamed.DownloadManagerHolder.DownloadHandler downloadHandler;
    public unnamed.DownloadManagerHolder.DownloadManager downloadManager;
    public unnamed.DownloadManagerHolder.Handler handler;
    public unnamed.DownloadManagerHolder.Listener listener;

    public interface Dispatcher {
        void g(com.ss.android.socialbase.downloader.f.c p0);
    }

    public interface DownloadHandler {
        void a(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1);
    }

    public interface DownloadManager {
        void b(com.ss.android.socialbase.downloader.f.c p0);

        void h(com.ss.android.socialbase.downloader.f.c p0);
    }

    public interface Handler {
        void c(com.ss.android.socialbase.downloader.f.c p0, com.ss.android.socialbase.downloader.d.a p1);
    }

    public interface Listener {
        void notifyDownload(com.ss.android.socialbase.downloader.f.c p0);
    }
}
