// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.a.a.a: plain, shows no ads.
package com.mintegral.msdk.base.a.a;

public class a {
    public static com.mintegral.msdk.base.a.a.a a() { return null; }

    public void a(String p0, String p1) {}
}
