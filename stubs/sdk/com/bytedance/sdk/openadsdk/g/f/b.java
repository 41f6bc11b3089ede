// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.f.b: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g.f;

public class b {
    public Object a;
}
