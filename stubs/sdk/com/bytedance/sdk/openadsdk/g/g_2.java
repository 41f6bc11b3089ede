// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.g_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g;

public class g_2 {
    public int f() { return 0; }

    public interface c {
        void a(com.bytedance.sdk.openadsdk.g.g_2 p0);

        void b(com.bytedance.sdk.openadsdk.g.g_2 p0);
    }
}
