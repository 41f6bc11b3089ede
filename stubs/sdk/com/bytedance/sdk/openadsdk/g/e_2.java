// Stand-in for the Pangle ad SDK class com.bytedance.sdk.openadsdk.g.e_2: plain, shows no ads.
package com.bytedance.sdk.openadsdk.g;

public class e_2 {
    public static boolean c_3;
}
