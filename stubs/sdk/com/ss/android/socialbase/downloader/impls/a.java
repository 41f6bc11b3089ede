// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.impls.a: plain, shows no ads.
package com.ss.android.socialbase.downloader.impls;

public class a {
    public static void a(com.ss.android.socialbase.downloader.impls.a p0, int p1) {}
}
