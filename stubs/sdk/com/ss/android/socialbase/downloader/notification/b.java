// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.notification.b: plain, shows no ads.
package com.ss.android.socialbase.downloader.notification;

public class b {
    public static com.ss.android.socialbase.downloader.notification.b a() { return null; }

    public void a(Object p0) {}
}
