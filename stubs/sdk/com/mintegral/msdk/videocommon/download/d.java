// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.videocommon.download.d: plain, shows no ads.
package com.mintegral.msdk.videocommon.download;

public interface d {
    void a(long p0, int p1);
}
