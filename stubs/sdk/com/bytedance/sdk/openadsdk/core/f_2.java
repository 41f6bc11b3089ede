// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.f_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class f_2 {
    public static String a(int p0) { return null; }
}
