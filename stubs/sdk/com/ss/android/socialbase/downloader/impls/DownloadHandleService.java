// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.impls.DownloadHandleService: plain, shows no ads.
package com.ss.android.socialbase.downloader.impls;

public class DownloadHandleService {
}
