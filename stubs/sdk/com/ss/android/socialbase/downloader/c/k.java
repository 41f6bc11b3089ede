// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.k: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public interface k {
    android.net.Uri a(String p0, String p1);
}
