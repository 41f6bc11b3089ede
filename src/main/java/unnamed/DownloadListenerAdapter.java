/*
 * Forwards the three callbacks of an f.a listener to the downloader's h listener, passing a new
 * inner a instance created on downloadEntity each time.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.downloadnew.a.a.e;
import com.bytedance.sdk.openadsdk.i.f;
import com.ss.android.a.a.c.c;

public class DownloadListenerAdapter implements f.a {
    public final e downloadEntity;
    public final c downloader;


    public DownloadListenerAdapter(e downloadEntity, c downloader) {
        this.downloadEntity = downloadEntity;
        this.downloader = downloader;
    }

    @Override
    public void a() {
        // h is read on every call, so a listener set or cleared later is used; when it is null the
        // callback is dropped.
        c.b ls = downloader.h;
        if (ls != null) {
            ls.a(downloadEntity.new a());
        }
    }

    @Override
    public void b() {
        c.b ls = downloader.h;
        if (ls != null) {
            ls.b(downloadEntity.new a());
        }
    }

    @Override
    public void c() {
        c.b ls = downloader.h;
        if (ls != null) {
            ls.c(downloadEntity.new a());
        }
    }
}
