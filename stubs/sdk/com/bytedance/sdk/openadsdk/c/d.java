// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.c.d: plain, shows no ads.
package com.bytedance.sdk.openadsdk.c;

public class d {
    public static void a(Object p0, com.bytedance.sdk.openadsdk.core.f.j p1, String p2, java.util.Map p3) {}

    public static void a(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, Object p1, String p2, String p3) {}

    public static void a(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0, Object p1, String p2, String p3, Object p4, Object p5, java.util.Map p6) {}

    public static void l(Object p0, Object p1, String p2, String p3) {}
}
