// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.DownloadReceiver: plain, shows no ads.
package com.ss.android.socialbase.appdownloader;

public class DownloadReceiver {
}
