// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.f_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g;

public class f_2 {
    public static android.util.SparseArray<Object> a(com.bytedance.sdk.openadsdk.g.f_2 p0) { return null; }
}
