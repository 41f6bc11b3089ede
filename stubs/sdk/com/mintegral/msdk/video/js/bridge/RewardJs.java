// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.js.bridge.RewardJs: plain, shows no ads.
package com.mintegral.msdk.video.js.bridge;

public class RewardJs {
    public static void f(com.mintegral.msdk.video.js.bridge.RewardJs p0, Object p1, String p2) {}
}
