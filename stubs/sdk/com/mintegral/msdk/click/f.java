// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.click.f: plain, shows no ads.
package com.mintegral.msdk.click;

public class f {
    public boolean p;
    public boolean q;

    public static String a() { return null; }

    public static void a(com.mintegral.msdk.click.f p0, String p1) {}

    public static void a(com.mintegral.msdk.click.f p0, int p1) {}

    public static boolean b(com.mintegral.msdk.click.f p0) { return false; }

    public static void c(com.mintegral.msdk.click.f p0) {}

    public static com.mintegral.msdk.click.f.a d(com.mintegral.msdk.click.f p0) { return null; }

    public static void e(com.mintegral.msdk.click.f p0) {}

    public static void f(com.mintegral.msdk.click.f p0) {}

    public static void g(com.mintegral.msdk.click.f p0) {}

    public static void h(com.mintegral.msdk.click.f p0) {}

    public static boolean i(com.mintegral.msdk.click.f p0) { return false; }

    public static android.webkit.WebView j(com.mintegral.msdk.click.f p0) { return null; }

    public static void k(com.mintegral.msdk.click.f p0) {}

    public static String l(com.mintegral.msdk.click.f p0) { return null; }

    public static void n(com.mintegral.msdk.click.f p0) {}

    public static Object o(com.mintegral.msdk.click.f p0) { return null; }

    public static void p(com.mintegral.msdk.click.f p0) {}

    public interface a {
        boolean a(String p0);

        void a(String p0, String p1);

        void a(String p0, String p1, String p2);

        boolean b(String p0);

        boolean c(String p0);
    }
}
