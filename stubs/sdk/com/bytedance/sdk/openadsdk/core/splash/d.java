// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.splash.d: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.splash;

public class d {
    public static void a(com.bytedance.sdk.openadsdk.core.splash.d p0, long p1) {}

    public static Object b(com.bytedance.sdk.openadsdk.core.splash.d p0) { return null; }

    public static com.bytedance.sdk.openadsdk.core.splash.d.SplashView c(com.bytedance.sdk.openadsdk.core.splash.d p0) { return null; }

    public static com.bytedance.sdk.openadsdk.core.splash.d.AdListener e(com.bytedance.sdk.openadsdk.core.splash.d p0) { return null; }

    public static com.bytedance.sdk.openadsdk.core.splash.d.VideoListener f(com.bytedance.sdk.openadsdk.core.splash.d p0) { return null; }

    public static com.bytedance.sdk.openadsdk.core.f.j g(com.bytedance.sdk.openadsdk.core.splash.d p0) { return null; }

    public static boolean h(com.bytedance.sdk.openadsdk.core.splash.d p0) { return false; }

    public interface AdListener {
        void onAdShow(com.bytedance.sdk.openadsdk.core.splash.d.SplashView p0, int p1);
    }

    public interface SplashView {
        com.bytedance.sdk.openadsdk.core.widget.TTCountdownView getCountDownView();
    }

    public interface VideoListener {
        void a();

        void b();

        void c();

        void d();
    }
}
