// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.downloader.h.h: plain, shows no ads.
package com.ss.android.socialbase.downloader.h;

public enum h {
    POOR, MODERATE, GOOD, EXCELLENT;
}
