// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.g_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class g_2 {
    public static com.bytedance.sdk.openadsdk.core.g_2 b() { return null; }

    public com.bytedance.sdk.openadsdk.core.g_2.FileCache o() { return null; }

    public interface FileCache {
        java.io.File a(String p0, java.io.File p1) throws java.io.IOException;
    }
}
