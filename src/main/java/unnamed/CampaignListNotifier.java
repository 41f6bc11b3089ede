/*
 * Runnable that passes each element of the stored list, in iteration order, to the dispatcher's a
 * method. The list reference is kept as is, so changes made before run are seen, and every element
 * must be a com.mintegral.msdk.base.entity.m or the cast throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CampaignListNotifier implements Runnable {

    public final com.mintegral.msdk.base.b.q dispatcher;
    public final List campaigns;

    public CampaignListNotifier(com.mintegral.msdk.base.b.q dispatcher, List campaigns) {
        this.dispatcher = dispatcher;
        this.campaigns = campaigns;
    }

    @Override
    public final void run() {

        Iterator iterator = this.campaigns.iterator();
        while(iterator.hasNext()) {
            com.mintegral.msdk.base.entity.m campaign = (com.mintegral.msdk.base.entity.m)iterator.next();
            this.dispatcher.a(campaign);
        }

    }
}
