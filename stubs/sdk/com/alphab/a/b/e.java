// Stand-in for the Alphab ad SDK class com.alphab.a.b.e: plain, shows no ads.
package com.alphab.a.b;

public class e extends com.mintegral.msdk.base.common.net.c {
    public e(android.content.Context p0, Object p1) {}
}
