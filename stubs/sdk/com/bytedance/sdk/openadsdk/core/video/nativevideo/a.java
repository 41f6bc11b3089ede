// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class a {
    public void f() {}
}
