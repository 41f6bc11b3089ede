// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.downloader.b: plain, shows no ads.
package com.ss.android.socialbase.downloader.downloader;

public class b {
    public static android.content.Context y() { return null; }
}
