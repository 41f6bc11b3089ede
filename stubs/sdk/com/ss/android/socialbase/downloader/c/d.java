// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.d: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public class d {
}
