// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.multipro.aidl.b.e: plain, shows no ads.
package com.bytedance.sdk.openadsdk.multipro.aidl.b;

public class e {
    public e(Object p0) {}

    public static com.bytedance.sdk.openadsdk.TTAppDownloadListener a(com.bytedance.sdk.openadsdk.multipro.aidl.b.e p0) { return null; }
}
