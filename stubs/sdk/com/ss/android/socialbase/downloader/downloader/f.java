// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.downloader.f: plain, shows no ads.
package com.ss.android.socialbase.downloader.downloader;

public class f {
    public java.util.List<com.ss.android.socialbase.downloader.f.c> a(String p0) { return null; }

    public static com.ss.android.socialbase.downloader.downloader.f a(android.content.Context p0) { return null; }

    public void a(java.util.List<String> p0) {}

    public com.ss.android.socialbase.downloader.c.p g(Object p0) { return null; }
}
