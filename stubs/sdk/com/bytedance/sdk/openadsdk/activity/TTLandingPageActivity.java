// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity: plain, shows no ads.
package com.bytedance.sdk.openadsdk.activity;

public class TTLandingPageActivity {
    public static android.widget.ProgressBar a(com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity p0) { return null; }

    public boolean isFinishing() { return false; }
}
