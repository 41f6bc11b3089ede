/*
 * Background work after a reward-video load. It saves the local ads under the adapter's unit id in
 * a shared store, calls d() on a database helper opened with the adapter's context, and passes the
 * campaign's ads back to the adapter.
 */
package unnamed;

import com.mintegral.msdk.base.entity.CampaignUnit;

import java.util.List;

public final class RewardVideoLoadTask implements Runnable {
	public final com.mintegral.msdk.reward.a.c adapter;
	public final List localAds;
	public final CampaignUnit campaignUnit;

	@Override
	public final void run() {
		// Log lines at the start and the end bracket the work for tracing.
		com.mintegral.msdk.base.utils.g.b("RewardMVVideoAdapter", "在子线程处理业务逻辑 开始");
		List ads;
		// The save is skipped for a null or empty list, and also when the store accessor returns
		// null.
		if ((ads = localAds) != null && ads.size() > 0) {
			com.mintegral.msdk.base.utils.g.b("RewardMVVideoAdapter", "onload 把广告存在本地 size:" + localAds.size());
			String unitId = com.mintegral.msdk.reward.a.c.d(adapter);
			if (com.mintegral.msdk.videocommon.a.a.a() != null) {
				com.mintegral.msdk.videocommon.a.a.a().a(unitId, localAds);
			}
		}

		com.mintegral.msdk.base.b.i database = com.mintegral.msdk.base.b.i.a(com.mintegral.msdk.reward.a.c.e(adapter));
		com.mintegral.msdk.base.b.m.a(database).d();

		// The ads are handed on only if the unit and its ad list are non-null and non-empty.
		if (campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0) {
			com.mintegral.msdk.reward.a.c.a(adapter, campaignUnit.getAds());
		}

		com.mintegral.msdk.base.utils.g.b("RewardMVVideoAdapter", "在子线程处理业务逻辑 完成");

	}

	public RewardVideoLoadTask(com.mintegral.msdk.reward.a.c adapter, List localAds, CampaignUnit campaignUnit) {
		this.adapter = adapter;
		this.localAds = localAds;
		this.campaignUnit = campaignUnit;
	}

}
