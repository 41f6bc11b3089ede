// Stand-in for the apptutti ad SDK class com.apptutti.ad.Mintegral: plain, shows no ads.
package com.apptutti.ad;

public class Mintegral {
    public static com.apptutti.ad.Mintegral.Video a() { return null; }

    public static String a(com.apptutti.ad.Mintegral p0) { return null; }

    public static void a(int p0) {}

    public static com.apptutti.ad.Mintegral.Video b() { return null; }

    public static com.apptutti.ad.ADListener b(com.apptutti.ad.Mintegral p0) { return null; }

    public static int c() { return 0; }

    public void showVideo(android.app.Activity p0, String p1) {}

    public interface Video {
        void load();

        void show();
    }
}
