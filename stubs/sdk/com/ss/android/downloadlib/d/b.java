// Stand-in for the Pangle ad SDK class com.ss.android.downloadlib.d.b: plain, shows no ads.
package com.ss.android.downloadlib.d;

public class b {
    public static boolean a() { return false; }

    public static void a(String p0, String p1) {}

    public static void a(String p0, String p1, Exception p2) {}
}
