// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.u: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class u implements com.bytedance.sdk.openadsdk.TTDrawFeedAd {
    public u(Object p0, com.bytedance.sdk.openadsdk.core.f.j p1, int p2) {}
}
