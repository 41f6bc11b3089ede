// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.core.m: plain, shows no ads.
package com.bytedance.sdk.openadsdk.core;

public class m {
    public static Object a() { return null; }

    public static com.bytedance.sdk.openadsdk.core.m.Settings f() { return null; }

    public interface Settings {
        boolean a(String p0);

        Object a(int p0);

        int c(int p0);

        boolean k(String p0);
    }
}
