// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.mtgdownload.b: plain, shows no ads.
package com.mintegral.msdk.mtgdownload;

public class b {
    public android.os.Messenger u;

    public static String a() { return null; }

    public static void a(com.mintegral.msdk.mtgdownload.b p0, android.os.Messenger p1) {}

    public static Object d(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static Object e(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static Object f(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String g(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String h(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String i(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String[] j(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String[] k(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String[] l(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String[] m(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String[] n(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static String[] o(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static boolean p(com.mintegral.msdk.mtgdownload.b p0) { return false; }

    public static boolean q(com.mintegral.msdk.mtgdownload.b p0) { return false; }

    public static boolean r(com.mintegral.msdk.mtgdownload.b p0) { return false; }

    public static android.os.Messenger s(com.mintegral.msdk.mtgdownload.b p0) { return null; }

    public static class a {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String[] g;
        public String[] h;
        public String[] i;
        public String[] j;
        public String[] k;
        public String[] l;
        public boolean m;
        public boolean n;
        public boolean o;

        public a(Object p0, Object p1, Object p2) {}
    }
}
