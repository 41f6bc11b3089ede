// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.i.l.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.i.l;

public class a {
    public void a() {}

    public void a(byte[] p0) {}
}
