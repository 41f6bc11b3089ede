// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.entity.CampaignUnit: plain, shows no ads.
package com.mintegral.msdk.base.entity;

public class CampaignUnit {
    public java.util.List<com.mintegral.msdk.base.entity.CampaignEx> getAds() { return null; }
}
