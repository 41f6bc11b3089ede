// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.video.b.a: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core.video.b;

public class a {
    public static com.bytedance.sdk.openadsdk.core.video.b.a.Player b(com.bytedance.sdk.openadsdk.core.video.b.a p0) { return null; }

    public interface Player {
        void e();
    }
}
