// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.playercommon.b: plain, shows no ads.
package com.mintegral.msdk.playercommon;

public class b {
    public static android.media.MediaPlayer a(com.mintegral.msdk.playercommon.b p0) { return null; }

    public static void a(com.mintegral.msdk.playercommon.b p0, String p1) {}

    public static Object b(com.mintegral.msdk.playercommon.b p0) { return null; }

    public static void b(com.mintegral.msdk.playercommon.b p0, int p1) {}

    public static boolean d(com.mintegral.msdk.playercommon.b p0) { return false; }

    public static void e(com.mintegral.msdk.playercommon.b p0) {}

    public static boolean f(com.mintegral.msdk.playercommon.b p0) { return false; }

    public static boolean g(com.mintegral.msdk.playercommon.b p0) { return false; }

    public static void h(com.mintegral.msdk.playercommon.b p0) {}

    public static void i(com.mintegral.msdk.playercommon.b p0) {}

    public static boolean j(com.mintegral.msdk.playercommon.b p0) { return false; }

    public static void k(com.mintegral.msdk.playercommon.b p0) {}

    public static void l(com.mintegral.msdk.playercommon.b p0) {}

    public static void m(com.mintegral.msdk.playercommon.b p0) {}

    public static com.mintegral.msdk.playercommon.b.Listener p(com.mintegral.msdk.playercommon.b p0) { return null; }

    public static com.mintegral.msdk.playercommon.b.Listener q(com.mintegral.msdk.playercommon.b p0) { return null; }

    public interface Listener {
        void OnBufferingEnd();

        void onPlayProgress(int p0, int p1);
    }
}
