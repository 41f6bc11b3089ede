// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.videocommon.a.a: plain, shows no ads.
package com.mintegral.msdk.videocommon.a;

public class a {
    public static com.mintegral.msdk.videocommon.a.a a() { return null; }

    public void a(String p0, java.util.List p1) {}
}
