// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.net.a.d: plain, shows no ads.
package com.mintegral.msdk.base.common.net.a;

public class d {
    public static void d(com.mintegral.msdk.base.common.net.l p0) {}
}
