/*
 * Keeps an insight graph view's top and bottom scroll arrows in step with the scroll position. An
 * arrow is hidden when the scroll reaches its end and shown again when scrolling leaves that end.
 * Any scroll closes the view's visible popups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sydania.ui.insight.view.graph_views.BaseInsView;
import com.sydania.ui.view.InterceptingVerticalScrollView;

public class InsightScrollListener implements InterceptingVerticalScrollView.IScrollStateListener {

    public final BaseInsView view;
    public final ImageView topArrow;
    public final ImageView bottomArrow;

    public InsightScrollListener(BaseInsView view, ImageView topArrow, ImageView bottomArrow) {

        this.view = view;
        this.topArrow = topArrow;
        this.bottomArrow = bottomArrow;
    }

    @Override
    public void onAnyScroll() {

        view.closeVisiblePopups();
    }

    @Override
    public void onScrollFromMostBottom() {

        bottomArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollFromMostTop() {

        topArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollMostBottom() {

        // INVISIBLE rather than GONE keeps the arrow's layout space, so surrounding content does
        // not move as the arrows appear and disappear. The bottom listener is called only if one
        // is set.
        bottomArrow.setVisibility(View.INVISIBLE);
        if (view.scrollToBottomListener != null) {
            view.scrollToBottomListener.onScrollToBottom();
        }
    }

    @Override
    public void onScrollMostTop() {

        topArrow.setVisibility(View.INVISIBLE);
    }
}
