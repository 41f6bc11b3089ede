// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.d.f: plain, shows no ads.
package com.ss.android.downloadlib.d;

public class f {
    public static boolean a(android.content.Context p0, String p1, String p2) { return false; }
}
