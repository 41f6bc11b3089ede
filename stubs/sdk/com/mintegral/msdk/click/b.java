// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.click.b: plain, shows no ads.
package com.mintegral.msdk.click;

public class b {
    public static void a(Object p0, android.net.Uri p1, String p2) {}
}
