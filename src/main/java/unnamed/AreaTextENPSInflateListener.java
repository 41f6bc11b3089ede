package unnamed;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.AreaLabelTextInsight;
import com.sydania.ui.insight.view.graph_views.AreaLabelTextENPSInsView;

/**
 * Adds the inflated eNPS view to the container at the height left for it, and labels the weeks
 * the insight covers.
 */
public final class AreaTextENPSInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final AreaLabelTextENPSInsView view;
    public final int availableHeight;
    public final AreaLabelTextInsight insight;

    public AreaTextENPSInflateListener(AreaLabelTextENPSInsView view, int availableHeight, AreaLabelTextInsight insight) {
        this.view = view;
        this.availableHeight = availableHeight;
        this.insight = insight;
    }

    @Override
    public void onInflateFinished(View inflated, int resid, ViewGroup parent) {
        TextView weeksRangeView = AreaLabelTextENPSInsView.rootViewOf(view).findViewById(R.id.weeks_range);
        view.setWeeksTextLeftMargin(weeksRangeView);
        weeksRangeView.setVisibility(View.VISIBLE);
        view.setWeeksRangeLabel(weeksRangeView, insight.getWeeksRange());

        AreaLabelTextENPSInsView.containerOf(view).addView(inflated,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, availableHeight));
    }
}
