// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.c.b: plain, shows no ads.
package com.ss.android.downloadlib.c;

public class b {
    public static class a implements com.ss.android.socialbase.appdownloader.b.h {
        public a(android.app.Dialog p0) {}
    }
}
