// Stand-in for the apptutti ad SDK class com.apptutti.ad.CSJ: plain, shows no ads.
package com.apptutti.ad;

public class CSJ {
    public static void a(com.apptutti.ad.CSJ p0, android.app.Activity p1, com.bytedance.sdk.openadsdk.TTNativeExpressAd p2) {}

    public static void a(com.apptutti.ad.CSJ p0, com.bytedance.sdk.openadsdk.TTNativeExpressAd p1) {}

    public static android.view.ViewGroup d(com.apptutti.ad.CSJ p0) { return null; }

    public static android.view.View e(com.apptutti.ad.CSJ p0) { return null; }

    public static com.bytedance.sdk.openadsdk.TTNativeExpressAd f(com.apptutti.ad.CSJ p0) { return null; }

    public void playvideo(android.app.Activity p0) {}
}
