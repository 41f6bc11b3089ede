// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.a_2: plain, shows no ads.
package com.ss.android.socialbase.appdownloader;

public class a_2 {
    public static boolean a(com.ss.android.socialbase.downloader.f.c p0, String p1) { return false; }
}
