/*
 * Reacts to a RoverCampaignUnit by creating a c object for each non-null CampaignEx in its ads
 * list, passing along the listener's b_3 value, and skips a null list.
 */
package unnamed;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.rover.b;
import com.mintegral.msdk.rover.c;
import com.mintegral.msdk.rover.h;

import java.util.List;

public final class RoverAdsHandler extends h {
    public final b campaignListener;

    public RoverAdsHandler(b campaignListener) {
        this.campaignListener = campaignListener;
    }

    @Override
    public final void a(RoverCampaignUnit campaignUnit) {
        List ads = campaignUnit.ads;
        if (ads == null) {
            return;
        }
        // The elements are cast unchecked, so the list must hold only CampaignEx.
        for (CampaignEx campaignEx : (List<CampaignEx>) ads) {
            if (campaignEx != null) {
                new c(campaignEx, campaignListener.b_3);
            }
        }
    }
}
