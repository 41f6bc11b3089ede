// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.rover.c: plain, shows no ads.
package com.mintegral.msdk.rover;

public class c {
    public c(com.mintegral.msdk.base.entity.CampaignEx p0, Object p1) {}
}
