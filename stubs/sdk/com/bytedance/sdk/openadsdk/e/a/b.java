// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.e.a.b: plain, shows no ads.
package com.bytedance.sdk.openadsdk.e.a;

public class b {
    public com.bytedance.sdk.openadsdk.e.a.b a(int p0) { return null; }

    public static com.bytedance.sdk.openadsdk.e.a.b b() { return null; }

    public com.bytedance.sdk.openadsdk.e.a.b b(String p0) { return null; }

    public com.bytedance.sdk.openadsdk.e.a.b c(String p0) { return null; }

    public com.bytedance.sdk.openadsdk.e.a.b e(String p0) { return null; }

    public com.bytedance.sdk.openadsdk.e.a.b g(String p0) { return null; }
}
