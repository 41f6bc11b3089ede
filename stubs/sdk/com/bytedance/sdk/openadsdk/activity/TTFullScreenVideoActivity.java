// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity: plain, shows no ads.
package com.bytedance.sdk.openadsdk.activity;

public class TTFullScreenVideoActivity {
    public static com.bytedance.sdk.openadsdk.IListenerManager a(int p0) { return null; }
}
