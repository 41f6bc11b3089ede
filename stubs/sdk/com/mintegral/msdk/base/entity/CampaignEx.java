// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.base.entity.CampaignEx: plain, shows no ads.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    public Object getAppName() { return null; }

    public Object getId() { return null; }

    public Object getRequestIdNotice() { return null; }

    public String getVideo_end_type() { return null; }

    public boolean isMraid() { return false; }
}
