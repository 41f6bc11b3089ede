// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.c.d: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.c;

public class d {
    public static android.os.Handler a(com.bytedance.sdk.openadsdk.core.video.c.d p0) { return null; }
}
