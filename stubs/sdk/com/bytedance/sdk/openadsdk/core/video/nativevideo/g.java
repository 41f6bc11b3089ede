// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.g: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class g extends com.bytedance.sdk.openadsdk.core.video.nativevideo.h {
    public Object C;

    public static boolean a(com.bytedance.sdk.openadsdk.core.video.nativevideo.g p0) { return false; }

    public boolean r() { return false; }
}
