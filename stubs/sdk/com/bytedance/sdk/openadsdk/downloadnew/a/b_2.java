// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.downloadnew.a.b_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.downloadnew.a;

public class b_2 {
    public static void e(com.bytedance.sdk.openadsdk.downloadnew.a.b_2 p0) {}
}
