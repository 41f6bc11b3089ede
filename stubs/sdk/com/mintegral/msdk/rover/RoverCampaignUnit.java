// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.rover.RoverCampaignUnit: plain, shows no ads.
package com.mintegral.msdk.rover;

public class RoverCampaignUnit {
    public java.util.List ads;
}
