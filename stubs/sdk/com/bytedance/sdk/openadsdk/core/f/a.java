// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.f.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.f;

public class a {
    public java.util.List<com.bytedance.sdk.openadsdk.core.f.j> c() { return null; }

    public void c(String p0) {}
}
