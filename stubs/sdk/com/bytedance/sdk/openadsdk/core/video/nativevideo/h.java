// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.h: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class h {
    public com.bytedance.sdk.openadsdk.core.video.nativevideo.h.SeekListener E;
    public com.bytedance.sdk.openadsdk.core.video.nativevideo.a H;
    public com.bytedance.sdk.openadsdk.core.video.nativevideo.h.RetryListener J;

    public interface RetryListener {
        void onClickRetry();
    }

    public interface SeekListener {
        void a(com.bytedance.sdk.openadsdk.core.video.nativevideo.h p0, int p1);

        void a(com.bytedance.sdk.openadsdk.core.video.nativevideo.h p0, int p1, boolean p2);

        void b(com.bytedance.sdk.openadsdk.core.video.nativevideo.h p0, int p1);
    }
}
