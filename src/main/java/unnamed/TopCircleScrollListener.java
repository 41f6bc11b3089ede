package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnorio.frankly.fragment.collectors.TopCircleFragment;

/**
 * Keeps the mood list endless. The list holds baseWidth items repeating the moods; when it comes
 * to rest near either end it jumps back to the middle, to an item with the same mood at the same
 * offset, so nothing moves on screen. Dragging it ends the automatic scroll hint.
 */
public final class TopCircleScrollListener extends RecyclerView.OnScrollListener {
    public final TopCircleFragment fragment;

    public TopCircleScrollListener(TopCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            TopCircleFragment.setAutoScroll(fragment, false);
        }
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        LinearLayoutManager layoutManager = TopCircleFragment.getLayoutManager(fragment);
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        if (firstView == null) {
            return;
        }
        // The offset the first item starts at, as scrollToPositionWithOffset takes it.
        int start = layoutManager.getDecoratedLeft(firstView) - ((ViewGroup.MarginLayoutParams) firstView.getLayoutParams()).leftMargin;
        TopCircleFragment.setScrollOffset(fragment, -start);
        if (first < TopCircleFragment.getMinPosition() || first > TopCircleFragment.getMaxPosition()) {
            // centerIndex is a multiple of the mood count, so this item shows the same mood.
            int target = TopCircleFragment.getCenterIndex() + first % TopCircleFragment.getCaptions(fragment).length;
            layoutManager.scrollToPositionWithOffset(target, -TopCircleFragment.getScrollOffset(fragment));
        }
    }
}
