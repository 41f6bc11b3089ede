// Stand-in for the Pangle ad SDK class com.ss.android.socialbase.appdownloader.b.d: plain, shows no ads.
package com.ss.android.socialbase.appdownloader.b;

public class d {
    public void a(android.content.Context p0, String p1) {}
}
