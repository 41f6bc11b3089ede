// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.TTAdNative: plain, shows no ads.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    public interface DrawFeedAdListener {
        void onDrawFeedAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTDrawFeedAd> p0);

        void onError(int p0, String p1);
    }

    public interface NativeExpressAdListener {
        void onError(int p0, String p1);

        void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> p0);
    }
}
