package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.sydania.ui.insight.view.graph_views.BaseInsView;
import com.sydania.ui.view.InterceptingHorizontalScrollView;

/**
 * Horizontal twin of InsightScrollListener: the arrow on a side is shown while there is more to
 * scroll that way, and open popups close when the graph leaves an end.
 */
public class InsightHorizontalScrollListener implements InterceptingHorizontalScrollView.IScrollStateListener {

    public final BaseInsView view;
    public final ImageView leftArrow;
    public final ImageView rightArrow;

    public InsightHorizontalScrollListener(BaseInsView view, ImageView leftArrow, ImageView rightArrow) {

        this.view = view;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    @Override
    public void onScrollMostLeft() {

        leftArrow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollMostRight() {

        rightArrow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollFromMostLeft() {

        view.closeVisiblePopups();
        leftArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollFromMostRight() {

        view.closeVisiblePopups();
        rightArrow.setVisibility(View.VISIBLE);
    }
}
