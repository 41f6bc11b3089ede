// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.a.b.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.a.b;

public interface a {
    void a(android.view.View p0, int p1);
}
