// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.b.i: plain, shows no ads.
package com.mintegral.msdk.base.b;

public class i {
    public static com.mintegral.msdk.base.b.i a(android.content.Context p0) { return null; }
}
