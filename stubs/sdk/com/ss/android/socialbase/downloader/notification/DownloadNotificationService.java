// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.notification.DownloadNotificationService: plain, shows no ads.
package com.ss.android.socialbase.downloader.notification;

public class DownloadNotificationService {
    public android.content.Context getApplicationContext() { return null; }

    public android.net.ConnectivityManager getSystemService(String p0) { return null; }
}
