// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.d.a: plain, shows no ads.
package com.ss.android.socialbase.downloader.d;

public class a {
}
