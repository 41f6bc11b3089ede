// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.n.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.n;

public interface a {
    void a(com.bytedance.sdk.openadsdk.core.f.a p0);

    void a(int p0, String p1);
}
