// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.a.c: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g.a;

public class c {
    public static Object a(com.bytedance.sdk.openadsdk.g.a.c p0) { return null; }

    public static void a(com.bytedance.sdk.openadsdk.g.a.c p0, Object p1) {}
}
