// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.i.g: plain, shows no ads.
package com.bytedance.sdk.openadsdk.i;

public class g {
    public static com.bytedance.sdk.openadsdk.i.g a() { return null; }

    public void broadcastPermissionListener(String p0, String p1) {}
}
