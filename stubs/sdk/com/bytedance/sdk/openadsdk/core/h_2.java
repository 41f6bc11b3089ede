// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.h_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class h_2 {
    public static Object a(Object p0) { return null; }

    public static void a(Object p0, String p1) {}
}
