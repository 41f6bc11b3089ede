package unnamed;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.ui.insight.view.graph_views.AreaLabelTextInsView;
import com.sydania.ui.view.InterceptingVerticalScrollView;

/**
 * Binds the inflated scroll container to the view, adds it and fills it with the insight.
 */
public final class AreaLabelTextInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final AreaLabelTextInsView view;
    public final BaseInsight insight;
    public final int index;

    public AreaLabelTextInflateListener(AreaLabelTextInsView view, BaseInsight insight, int index) {
        this.view = view;
        this.insight = insight;
        this.index = index;
    }

    @Override
    public void onInflateFinished(View inflated, int resid, ViewGroup parent) {
        ViewGroup rootView = AreaLabelTextInsView.assignRootView(view, (ViewGroup) inflated);
        AreaLabelTextInsView.assignChartContainer(view, rootView.findViewById(R.id.vertical_container));
        view.addView(rootView);
        view.setVerticalScrollListener((InterceptingVerticalScrollView) rootView.findViewById(R.id.vertical_container_scroll_view),
                (ImageView) rootView.findViewById(R.id.shadow_top), (ImageView) rootView.findViewById(R.id.shadow_bottom));
        view.setData(insight, index);
    }
}
