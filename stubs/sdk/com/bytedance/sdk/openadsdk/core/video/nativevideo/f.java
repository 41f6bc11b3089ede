// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.nativevideo.f: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class f {
    public static com.bytedance.sdk.openadsdk.core.video.nativevideo.f.Listener a(com.bytedance.sdk.openadsdk.core.video.nativevideo.f p0) { return null; }

    public static void a(com.bytedance.sdk.openadsdk.core.video.nativevideo.f p0, android.content.Context p1) {}

    public void d(boolean p0) {}

    public void g() {}

    public static Object j(com.bytedance.sdk.openadsdk.core.video.nativevideo.f p0) { return null; }

    public static Object k(com.bytedance.sdk.openadsdk.core.video.nativevideo.f p0) { return null; }

    public interface Listener {
        void a(Object p0, Object p1, boolean p2);

        void w();
    }
}
