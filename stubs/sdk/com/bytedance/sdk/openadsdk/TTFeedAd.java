// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.TTFeedAd: plain, shows no ads.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    public interface VideoAdListener {
        void onVideoAdContinuePlay(com.bytedance.sdk.openadsdk.TTFeedAd p0);

        void onVideoAdPaused(com.bytedance.sdk.openadsdk.TTFeedAd p0);

        void onVideoAdStartPlay(com.bytedance.sdk.openadsdk.TTFeedAd p0);

        void onVideoError(int p0, int p1);

        void onVideoLoad(com.bytedance.sdk.openadsdk.TTFeedAd p0);
    }
}
