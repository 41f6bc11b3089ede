// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.net.c: plain, shows no ads.
package com.mintegral.msdk.base.common.net;

public class c {
    public void a(String p0, com.mintegral.msdk.base.common.net.l p1, unnamed.AlphabResponseListener p2) {}

    public void b(Object p0, Object p1, Object p2) {}
}
