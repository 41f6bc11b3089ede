// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.downloader.n: plain, shows no ads.
package com.ss.android.socialbase.downloader.downloader;

public class n {
    public void a(com.ss.android.socialbase.downloader.f.d p0) {}
}
