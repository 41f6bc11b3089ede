// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.c.a: plain, shows no ads.
package com.ss.android.downloadlib.c;

public class a {
    public void a(Object p0, int p1, String p2, int p3, Object p4) {}

    public static android.content.Context a(com.ss.android.downloadlib.c.a p0) { return null; }

    public static void a(com.ss.android.downloadlib.c.a p0, Object p1, String p2) {}

    public static void a(com.ss.android.downloadlib.c.a p0, com.ss.android.socialbase.downloader.f.c p1, String p2) {}
}
