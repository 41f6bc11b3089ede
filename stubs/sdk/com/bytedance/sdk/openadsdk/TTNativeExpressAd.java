// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.TTNativeExpressAd: plain, shows no ads.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
    public void render() {}
}
