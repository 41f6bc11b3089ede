// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.b.f: plain, shows no ads.
package com.mintegral.msdk.base.b;

public class f {
    public static com.mintegral.msdk.base.b.f a(Object p0) { return null; }
}
