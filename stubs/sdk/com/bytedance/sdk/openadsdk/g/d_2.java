// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.d_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g;

public class d_2 {
    public static android.util.SparseArray<Object> a(com.bytedance.sdk.openadsdk.g.d_2 p0) { return null; }

    public static java.util.Map<Object,Object> b(com.bytedance.sdk.openadsdk.g.d_2 p0) { return null; }
}
