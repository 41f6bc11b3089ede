// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.js.bridge.VideoBridge: plain, shows no ads.
package com.mintegral.msdk.video.js.bridge;

public class VideoBridge {
    public static void a(com.mintegral.msdk.video.js.bridge.VideoBridge p0, Object p1, String p2) {}

    public static void h(com.mintegral.msdk.video.js.bridge.VideoBridge p0, Object p1, String p2) {}

    public static void i(com.mintegral.msdk.video.js.bridge.VideoBridge p0, Object p1, String p2) {}

    public static void l(com.mintegral.msdk.video.js.bridge.VideoBridge p0, Object p1, String p2) {}

    public static void r(com.mintegral.msdk.video.js.bridge.VideoBridge p0, Object p1, String p2) {}
}
