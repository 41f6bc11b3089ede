/*
 * Ends a loading page after a click. When asked to and allowed by the static flags, it calls g()
 * on the click handler, then tells the handler's listener to dismiss loading for the campaign.
 */
package unnamed;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.out.Campaign;

public final class LoadingDismissTask implements Runnable {
	public final com.mintegral.msdk.click.a clickHandler;
	public final boolean forceShowLoading;
	public final Campaign campaign;

	@Override
	public final void run() {
		// Both steps need a_4 false and the global NATIVE_SHOW_LOADINGPAGER switch on, and this
		// one also needs forceShowLoading.
		if (this.forceShowLoading && !com.mintegral.msdk.click.a.a_4 && MIntegralConstans.NATIVE_SHOW_LOADINGPAGER) {
			com.mintegral.msdk.click.a.g(this.clickHandler);
		}

		// The listener step ignores forceShowLoading but runs only when the accessor returns
		// non-null.
		if (com.mintegral.msdk.click.a.a(this.clickHandler) != null && !com.mintegral.msdk.click.a.a_4
				&& MIntegralConstans.NATIVE_SHOW_LOADINGPAGER) {
			com.mintegral.msdk.click.a.a(this.clickHandler).onDismissLoading(this.campaign);
		}

	}

	public LoadingDismissTask(com.mintegral.msdk.click.a clickHandler, boolean forceShowLoading, Campaign campaign) {
		this.clickHandler = clickHandler;
		this.forceShowLoading = forceShowLoading;
		this.campaign = campaign;
	}

}
