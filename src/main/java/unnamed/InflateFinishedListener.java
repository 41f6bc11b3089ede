package unnamed;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.ui.insight.view.graph_views.KpiInsView;

/**
 * Binds the inflated scroll container to the KPI view, adds it and fills it with the insight.
 */
public final class InflateFinishedListener implements AsyncLayoutInflater.OnInflateFinishedListener {
    public final KpiInsView view;
    public final BaseInsight insight;
    public final int graphType;

    public InflateFinishedListener(KpiInsView view, BaseInsight insight, int graphType) {
        this.view = view;
        this.insight = insight;
        this.graphType = graphType;
    }

    @Override
    public void onInflateFinished(View inflated, int resid, ViewGroup parent) {
        view.setScrollContainer((ViewGroup) inflated);
        view.setVerticalContainer((ViewGroup) inflated.findViewById(R.id.vertical_container));
        view.addView(inflated);
        view.setData(insight, graphType);
    }
}
