// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.rover.h: plain, shows no ads.
package com.mintegral.msdk.rover;

public class h {
    public void a(com.mintegral.msdk.rover.RoverCampaignUnit p0) {}
}
