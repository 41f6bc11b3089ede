// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.TTDrawFeedAd: plain, shows no ads.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
}
