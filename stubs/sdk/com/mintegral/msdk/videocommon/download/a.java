// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.videocommon.download.a: plain, shows no ads.
package com.mintegral.msdk.videocommon.download;

public class a {
    public static void a(com.mintegral.msdk.videocommon.download.a p0, Object p1, int p2) {}

    public static void a(com.mintegral.msdk.videocommon.download.a p0, String p1) {}

    public static void a(com.mintegral.msdk.videocommon.download.a p0, int p1) {}

    public static Object b(com.mintegral.msdk.videocommon.download.a p0) { return null; }

    public static int c(com.mintegral.msdk.videocommon.download.a p0) { return 0; }

    public void f() {}

    public void o() {}
}
