// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.utils.g: plain, shows no ads.
package com.mintegral.msdk.base.utils;

public class g {
    public static void a(String p0, String p1) {}

    public static void b(String p0, String p1) {}

    public static void c(String p0, String p1, Throwable p2) {}

    public static void d(String p0, String p1) {}
}
