// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.c.b: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.nativevideo.c;

public interface b {
}
