// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.utils.r: plain, shows no ads.
package com.mintegral.msdk.base.utils;

public class r {
    public static void a(android.content.Context p0, String p1, String p2) {}

    public static void a(android.content.Context p0, String p1, int p2) {}

    public static void a(android.content.Context p0, String p1, long p2) {}
}
