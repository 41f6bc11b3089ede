// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.splash.b: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.splash;

public class b {
    public static com.bytedance.sdk.openadsdk.core.splash.b.Tracker a(com.bytedance.sdk.openadsdk.core.splash.b p0) { return null; }

    public static void a(com.bytedance.sdk.openadsdk.core.splash.b p0, boolean p1, com.bytedance.sdk.openadsdk.core.f.j p2, long p3, com.bytedance.sdk.adnet.core.m<java.io.File> p4) {}

    public static void a(com.bytedance.sdk.openadsdk.core.splash.b p0, com.bytedance.sdk.openadsdk.AdSlot p1, Object p2, boolean p3, boolean p4) {}

    public static void a(com.bytedance.sdk.openadsdk.core.splash.b p0, com.bytedance.sdk.openadsdk.core.splash.b.b_2 p1) {}

    public void b() {}

    public static android.content.Context c(com.bytedance.sdk.openadsdk.core.splash.b p0) { return null; }

    public static java.util.concurrent.atomic.AtomicBoolean e(com.bytedance.sdk.openadsdk.core.splash.b p0) { return null; }

    public static com.bytedance.sdk.openadsdk.core.o.a f(com.bytedance.sdk.openadsdk.core.splash.b p0) { return null; }

    public static com.bytedance.sdk.openadsdk.AdSlot g(com.bytedance.sdk.openadsdk.core.splash.b p0) { return null; }

    public static Object h(com.bytedance.sdk.openadsdk.core.splash.b p0) { return null; }

    public interface Tracker {
        void b(int p0);
    }

    public interface a {
        void a(boolean p0);
    }

    public class b_2 {
        public b_2(int p0, int p1, Object p2, com.bytedance.sdk.openadsdk.core.splash.d p3) {}
    }
}
