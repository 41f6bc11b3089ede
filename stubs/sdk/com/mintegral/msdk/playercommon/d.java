// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.playercommon.d: plain, shows no ads.
package com.mintegral.msdk.playercommon;

public class d {
    public static android.media.MediaPlayer a(com.mintegral.msdk.playercommon.d p0) { return null; }

    public static void a(com.mintegral.msdk.playercommon.d p0, String p1) {}

    public static void a(com.mintegral.msdk.playercommon.d p0, boolean p1) {}

    public void b() {}

    public static Object b(com.mintegral.msdk.playercommon.d p0) { return null; }

    public static boolean f(com.mintegral.msdk.playercommon.d p0) { return false; }

    public static boolean h(com.mintegral.msdk.playercommon.d p0) { return false; }

    public static void i(com.mintegral.msdk.playercommon.d p0) {}

    public static void j(com.mintegral.msdk.playercommon.d p0) {}

    public static void k(com.mintegral.msdk.playercommon.d p0) {}

    public static android.view.View l(com.mintegral.msdk.playercommon.d p0) { return null; }

    public static com.mintegral.msdk.playercommon.b.Listener m(com.mintegral.msdk.playercommon.d p0) { return null; }

    public static com.mintegral.msdk.playercommon.b.Listener n(com.mintegral.msdk.playercommon.d p0) { return null; }

    public static void o(com.mintegral.msdk.playercommon.d p0) {}

    public static void p(com.mintegral.msdk.playercommon.d p0) {}

    public static void q(com.mintegral.msdk.playercommon.d p0) {}
}
