// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.b.q: plain, shows no ads.
package com.mintegral.msdk.base.b;

public class q {
    public void a(com.mintegral.msdk.base.entity.m p0) {}
}
