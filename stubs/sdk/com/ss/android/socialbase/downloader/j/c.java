// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.j.c: plain, shows no ads.
package com.ss.android.socialbase.downloader.j;

public class c {
    public static boolean a(com.ss.android.socialbase.downloader.notification.DownloadNotificationService p0, String p1) { return false; }

    public static boolean d(String p0) { return false; }
}
