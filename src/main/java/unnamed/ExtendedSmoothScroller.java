package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

import com.jalnorio.frankly.view.ExtendedRecycleView;

/**
 * Smooth scroll of the horizontal mood list: slower than the default, so the list visibly glides
 * to the target item.
 */
public final class ExtendedSmoothScroller extends LinearSmoothScroller {
    public final ExtendedRecycleView.ExtendedLayoutManager layoutManager;

    public ExtendedSmoothScroller(ExtendedRecycleView.ExtendedLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return layoutManager.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 100 ms per inch, four times the default 25.
        return 100f / displayMetrics.densityDpi;
    }
}
