// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.reward.d.a: plain, shows no ads.
package com.mintegral.msdk.reward.d;

public class a {
    public static String a() { return null; }

    public static void a(Object p0, String p1, Object p2) {}
}
