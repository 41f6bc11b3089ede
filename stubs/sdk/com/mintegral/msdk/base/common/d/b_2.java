// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.d.b_2: plain, shows no ads.
package com.mintegral.msdk.base.common.d;

public class b_2 {
    public static String a_4;

    public b_2(android.content.Context p0) {}

    public void a(String p0, String p1, String p2, String p3) {}

    public void a(int p0, int p1, String p2, String p3) {}
}
