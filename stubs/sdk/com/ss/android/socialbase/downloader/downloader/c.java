// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.downloader.c: plain, shows no ads.
package com.ss.android.socialbase.downloader.downloader;

public class c {
    public static com.ss.android.socialbase.downloader.downloader.c a() { return null; }

    public void n(int p0) {}
}
