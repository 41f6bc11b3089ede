// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.b.v: plain, shows no ads.
package com.mintegral.msdk.base.b;

public class v {
    public static String a(Object p0) { return null; }
}
