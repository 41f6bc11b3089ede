// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.b.m: plain, shows no ads.
package com.mintegral.msdk.base.b;

public class m {
    public static com.mintegral.msdk.base.b.m a(com.mintegral.msdk.base.b.i p0) { return null; }

    public void d() {}
}
