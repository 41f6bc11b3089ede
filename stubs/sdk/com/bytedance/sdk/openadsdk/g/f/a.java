// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.f.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g.f;

public class a {
    public static com.bytedance.sdk.openadsdk.g.f.a a() { return null; }

    public void a(com.bytedance.sdk.openadsdk.g.f.b p0) {}
}
