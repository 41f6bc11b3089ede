/*
 * Runnable that captures an owner, a campaign, a string and a flag so that one static call on the
 * owner can be deferred to whatever thread or executor runs it.
 */
package unnamed;

import com.mintegral.msdk.base.entity.CampaignEx;

public final class CampaignClickTask implements Runnable {
    public final com.mintegral.msdk.click.a owner;
    public final CampaignEx campaign;
    public final String value;
    public final boolean enabled;

    public CampaignClickTask(com.mintegral.msdk.click.a owner, CampaignEx campaignEx, String value, boolean enabled) {
        this.owner = owner;
        this.campaign = campaignEx;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        com.mintegral.msdk.click.a.a(this.owner, this.campaign, this.value, this.enabled);
    }
}
