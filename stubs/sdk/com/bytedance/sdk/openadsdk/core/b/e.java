// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.b.e: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.b;

public class e {
    public static com.bytedance.sdk.openadsdk.core.b.e.ClickListener g(com.bytedance.sdk.openadsdk.core.b.e p0) { return null; }

    public interface ClickListener {
        void onAdClicked(android.view.View p0, int p1);
    }
}
