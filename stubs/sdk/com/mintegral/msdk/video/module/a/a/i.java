// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.module.a.a.i: plain, shows no ads.
package com.mintegral.msdk.video.module.a.a;

public class i {
    public i(com.mintegral.msdk.video.module.a.a_2 p0) {}

    public void a(int p0, Object p1) {}
}
