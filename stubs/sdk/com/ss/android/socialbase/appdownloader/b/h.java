// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.b.h: plain, shows no ads.
package com.ss.android.socialbase.appdownloader.b;

public interface h {
}
