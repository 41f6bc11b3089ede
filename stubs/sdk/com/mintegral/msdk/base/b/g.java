// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.b.g: plain, shows no ads.
package com.mintegral.msdk.base.b;

public class g {
    public void a(com.mintegral.msdk.base.entity.CampaignEx p0) {}

    public static com.mintegral.msdk.base.b.g b(com.mintegral.msdk.base.b.i p0) { return null; }
}
