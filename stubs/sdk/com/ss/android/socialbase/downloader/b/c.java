// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.b.c: plain, shows no ads.
package com.ss.android.socialbase.downloader.b;

public class c {
    public static void a(com.ss.android.socialbase.downloader.b.c p0, com.ss.android.socialbase.downloader.f.c p1, Object p2) {}

    public static com.ss.android.socialbase.downloader.b.c.Info c(com.ss.android.socialbase.downloader.b.c p0) { return null; }

    public void e(int p0) {}

    public void f(int p0) {}

    public interface Info {
        Object a();
    }
}
