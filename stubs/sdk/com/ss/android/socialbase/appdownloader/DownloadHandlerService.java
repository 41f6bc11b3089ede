// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.DownloadHandlerService: plain, shows no ads.
package com.ss.android.socialbase.appdownloader;

public class DownloadHandlerService {
}
