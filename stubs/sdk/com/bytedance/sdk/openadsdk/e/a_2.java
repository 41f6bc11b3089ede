// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.e.a_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.e;

public class a_2 {
    public static com.bytedance.sdk.openadsdk.e.a_2 a() { return null; }

    public void b(com.bytedance.sdk.openadsdk.e.a.b p0) {}
}
