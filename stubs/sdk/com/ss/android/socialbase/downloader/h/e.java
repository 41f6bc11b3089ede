// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.h.e: plain, shows no ads.
package com.ss.android.socialbase.downloader.h;

public interface e {
    java.io.InputStream a();

    String a(String p0);

    int b();

    void c();

    void d();
}
