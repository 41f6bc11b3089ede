// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.i.r: plain, shows no ads.
package com.bytedance.sdk.openadsdk.i;

public class r {
    public static boolean d(Object p0) { return false; }

    public static boolean e(Object p0) { return false; }
}
