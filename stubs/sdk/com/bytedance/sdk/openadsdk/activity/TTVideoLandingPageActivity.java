// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity: plain, shows no ads.
package com.bytedance.sdk.openadsdk.activity;

public class TTVideoLandingPageActivity {
    public static Object c(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0) { return null; }

    public static android.widget.TextView e(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0) { return null; }

    public static android.webkit.WebView f(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0) { return null; }

    public void finish() {}

    public static boolean g(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0) { return false; }

    public static com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView h(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0) { return null; }

    public static Object i(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0) { return null; }

    public boolean isFinishing() { return false; }

    public static Object j(com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity p0) { return null; }

    public void onBackPressed() {}
}
