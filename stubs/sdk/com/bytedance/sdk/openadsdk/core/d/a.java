// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.d.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.d;

public class a {
    public static void a(com.bytedance.sdk.openadsdk.core.d.a p0, boolean p1) {}
}
