// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.videocommon.download.k: plain, shows no ads.
package com.mintegral.msdk.videocommon.download;

public class k {
    public void a() {}

    public static void a(com.mintegral.msdk.videocommon.download.k p0) {}
}
