// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.multipro.aidl.b.c: plain, shows no ads.
package com.bytedance.sdk.openadsdk.multipro.aidl.b;

public class c {
    public c(Object p0) {}

    public static com.bytedance.sdk.openadsdk.multipro.aidl.b.c.Listener a(com.bytedance.sdk.openadsdk.multipro.aidl.b.c p0) { return null; }

    public interface Listener {
        void onAdClose();
    }
}
