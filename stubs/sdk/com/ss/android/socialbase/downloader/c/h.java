// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.c.h: plain, shows no ads.
package com.ss.android.socialbase.downloader.c;

public class h {
}
