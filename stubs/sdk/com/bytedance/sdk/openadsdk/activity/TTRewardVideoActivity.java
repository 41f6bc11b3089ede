// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity: plain, shows no ads.
package com.bytedance.sdk.openadsdk.activity;

public class TTRewardVideoActivity {
    public boolean G;
    public android.widget.ImageView g_3;
    public com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity.VideoController w;

    public static void a(com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity p0, String p1) {}

    public static com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity.InteractionListener b(com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity p0) { return null; }

    public static void c(com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity p0) {}

    public void finish() {}

    public interface InteractionListener {
        void onAdClose();
    }

    public interface VideoController {
        void c(boolean p0);
    }
}
