// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.multipro.b_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.multipro;

public class b_2 {
    public static boolean b() { return false; }
}
