// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.i.t: plain, shows no ads.
package com.bytedance.sdk.openadsdk.i;

public class t {
    public static android.graphics.drawable.Drawable c(Object p0, String p1) { return null; }

    public static int d(com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity p0, String p1) { return 0; }
}
