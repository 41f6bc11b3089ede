package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.sydania.ui.component.loading.PullRefreshLayout;

/**
 * Animation that, each frame, moves the layout's target to a position interpolated between the
 * start and final offsets, and keeps the refresh drawable at full percent.
 */
public class PullRefreshAnimation extends Animation {
    public final PullRefreshLayout refreshLayout;

    public PullRefreshAnimation(PullRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }


    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop = PullRefreshLayout.getFinalOffset(refreshLayout);
        int distance = (int) ((targetTop - PullRefreshLayout.getStartOffset(refreshLayout)) * interpolatedTime) + PullRefreshLayout.getStartOffset(refreshLayout);
        // The offset is measured from the target's current top. For example, start 0, final 120,
        // time 0.5 and current top 40 give 60 and an offset of 20.
        int offset = distance - PullRefreshLayout.getTarget(refreshLayout).getTop();

        PullRefreshLayout.getRefreshDrawable(refreshLayout).setPercent(1f);
        PullRefreshLayout.setTargetOffsetTop(refreshLayout, offset, false);
    }
}
