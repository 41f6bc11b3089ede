// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.c.b: plain, shows no ads.
package com.ss.android.socialbase.appdownloader.c;

public class b {
    public static void a(com.ss.android.socialbase.appdownloader.c.b p0, java.util.List p1) {}
}
