// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity: plain, shows no ads.
package com.bytedance.sdk.openadsdk.activity;

public class TTBaseVideoActivity {
    public Object aa;
    public Object b;
    public Object q_2;

    public static void a(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, Object p1) {}

    public static void a(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, String p1, long p2, long p3, String p4, String p5) {}
}
