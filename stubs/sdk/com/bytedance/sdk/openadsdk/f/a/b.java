// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.f.a.b: plain, shows no ads.
package com.bytedance.sdk.openadsdk.f.a;

public class b {
    public static void a(com.bytedance.sdk.openadsdk.f.a.b p0, String p1, com.bytedance.sdk.openadsdk.f.a.b.b_2 p2, int p3, int p4, android.widget.ImageView.ScaleType p5) {}

    public interface b_2 {
        void a();

        void a(String p0, byte[] p1);

        void a(com.bytedance.sdk.openadsdk.f.a.b.c p0);

        void b(com.bytedance.sdk.openadsdk.f.a.b.c p0);
    }

    public static class c {
    }
}
