// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.multipro.aidl.a_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class a_2 {
    public static com.bytedance.sdk.openadsdk.multipro.aidl.a_2 a(android.content.Context p0) { return null; }

    public android.os.IBinder a(int p0) { return null; }
}
