// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.g.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.g;

public class a {
    public com.bytedance.sdk.openadsdk.core.f.j c;
    public android.content.Context d;

    public a(android.content.Context p0, com.bytedance.sdk.openadsdk.core.f.j p1, int p2) {}

    public void a(int p0, int p1) {}

    public void b() {}

    public void c() {}

    public void d() {}

    public void e() {}

    public android.view.View getAdView() { return null; }

    public int getImageMode() { return 0; }

    public void setVideoAdListener(com.bytedance.sdk.openadsdk.TTFeedAd.VideoAdListener p0) {}
}
