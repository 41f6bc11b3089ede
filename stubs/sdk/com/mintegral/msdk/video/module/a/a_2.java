// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.video.module.a.a_2: plain, shows no ads.
package com.mintegral.msdk.video.module.a;

public interface a_2 {
    void a(int p0, Object p1);
}
