// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.i.q: plain, shows no ads.
package com.bytedance.sdk.openadsdk.i;

public class q {
    public static void b(String p0, String p1) {}

    public static void b(String p0, String p1, Throwable p2) {}

    public static void e(String p0, String p1) {}
}
