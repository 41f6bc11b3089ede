// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.i.y: plain, shows no ads.
package com.bytedance.sdk.openadsdk.i;

public class y {
    public static void a(Object p0, Object p1) {}

    public static java.util.Map a(Object p0, Object p1, Object p2) { return null; }

    public static void a(com.bytedance.sdk.openadsdk.core.f.j p0, android.view.View p1) {}

    public static int d(String p0) { return 0; }
}
