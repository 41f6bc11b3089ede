// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.dislike.c: plain, shows no ads.
package com.bytedance.sdk.openadsdk.dislike;

public class c {
    public static com.bytedance.sdk.openadsdk.dislike.c.Listener a(com.bytedance.sdk.openadsdk.dislike.c p0) { return null; }

    public interface Listener {
        void a();
    }
}
