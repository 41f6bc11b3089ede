// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.b.b: plain, shows no ads.
package com.mintegral.msdk.b;

public class b {
    public static void a() {}

    public static void a(String p0, String p1, String p2) {}

    public static com.mintegral.msdk.b.a_2 b() { return null; }

    public static com.mintegral.msdk.b.a_2 b(String p0) { return null; }
}
