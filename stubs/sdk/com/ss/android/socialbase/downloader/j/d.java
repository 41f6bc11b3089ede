// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.j.d: plain, shows no ads.
package com.ss.android.socialbase.downloader.j;

public class d {
    public static <T> T a(Object p0) { return null; }

    public static <T> T a(Object p0, boolean p1) { return null; }
}
