// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.downloadnew.core.a;

public interface a_2 {
    boolean a(int p0, com.bytedance.sdk.openadsdk.core.f.j p1, String p2, String p3, Object p4);
}
