// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.common.d.c.b: plain, shows no ads.
package com.mintegral.msdk.base.common.d.c;

public class b {
    public void a(String p0) {}

    public void b(String p0) {}
}
