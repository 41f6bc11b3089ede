// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.d.a_2: plain, shows no ads.
package com.mintegral.msdk.base.common.d;

public class a_2 {
    public static void b(com.mintegral.msdk.base.entity.p p0, Object p1, Object p2) {}
}
