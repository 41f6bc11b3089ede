/*
 * A Runnable that calls the end card view's static g() on the view captured at construction.
 */
package unnamed;

import com.mintegral.msdk.video.module.MintegralH5EndCardView;

public final class EndCardRefreshTask implements Runnable {
	public final MintegralH5EndCardView endCardView;

	@Override
	public final void run() {
		MintegralH5EndCardView.g(this.endCardView);
	}

	public EndCardRefreshTask(MintegralH5EndCardView endCardView) {
		this.endCardView = endCardView;
	}

}
