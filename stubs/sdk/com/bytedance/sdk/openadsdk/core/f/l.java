// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.f.l: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.f;

public class l {
    public l(com.bytedance.sdk.openadsdk.core.f.a p0, com.bytedance.sdk.openadsdk.core.f.j p1, Object p2) {}

    public com.bytedance.sdk.openadsdk.core.f.j a() { return null; }
}
