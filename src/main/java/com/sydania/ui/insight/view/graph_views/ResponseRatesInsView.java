/*
 * Inflates the response-rates layout off the main thread, then in the inflation callback attaches
 * it and fills it from a ResponseRatesInsight. Filling it fits the gauge to the container, feeds
 * it the rate and a trend mapped to a percentage, sets the week title, and makes a tap on the
 * trend marker open a popup with the trend text. setData reads inflatedView, so it can run only
 * after that callback.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.ResponseRatesInsight;

public class ResponseRatesInsView extends BaseInsView {

    public ResponseRatesInsView (Context context, BaseInsight response) {
        super(context, response, -1);
    }

    public ViewGroup inflatedView;
    @Override
    public void init(BaseInsight response, int index) {
        AsyncLayoutInflater layoutInflater = new AsyncLayoutInflater(getContext());
        layoutInflater.inflate(R.layout.view_insight_response_rates, null, (view, resid, parent) -> {
            inflatedView = (ViewGroup) view;
            addView(inflatedView);

            setData(response, index);
        });
    }

    public void setData(BaseInsight response, int index) {
        ResponseRatesInsight rrInsight = (ResponseRatesInsight) response;

        // Margins are taken off and the reduced size is written back into graphContainerSize
        // before the chart is sized from it.
        int height = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_16dp));
        int width = (int) (graphContainerSize.getWidth() - getResources().getDimension(R.dimen.base_24dp));

        graphContainerSize.setHeight(height);
        graphContainerSize.setWidth(width);

        ResponseRatesChartView chart = inflatedView.findViewById(R.id.view_insight_response_rates_chart);
        chart.setContainerSize(graphContainerSize);

        // getValue is scaled by 100 into the chart's 0–100 range, so 0.42 becomes 42.
        chart.setPercentage(rrInsight.getValue() * 100, getTrendPercent(rrInsight.getTrend()));

        TextView weekTextView = inflatedView.findViewById(R.id.view_insight_response_rates_title);
        String weekValue = String.valueOf(rrInsight.getWeek());
        // The first two characters of the week's text are dropped; that text must have at least
        // two characters or substring throws.
        weekTextView.setText(getContext().getString(R.string.cmn_insights_week_abbreviation) + weekValue.substring(2));

        // The popup's y is the marker top minus the chart's bottom position, moved up a further
        // 4dp.
        chart.setTrendClickListener((x, y) -> showPopup(chart, x, -chart.getBottom() + y - (int)getContext().getResources().getDimension(R.dimen.base_4dp),
                getTrendInDescription(rrInsight.getTrend()), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public String getTrendInDescription(Integer trend) {
        if (trend == null) {
            return getContext().getString(R.string.cmn_insight_no_trend_data);
        }

        if (trend == 1) {
            return getContext().getString(R.string.cmn_insight_trend_positive);
        }

        if (trend == -1) {
            return getContext().getString(R.string.cmn_insight_trend_negative);
        }

        return getContext().getString(R.string.cmn_insight_trend_neutral);
    }

    /**
     * The values 75, 25 and 50 land in the chart's green, red and yellow bands and tilt the icon
     * by −45°, +45° and 0°. Any trend other than 1, −1 or null counts as neutral.
     */
    public final Float getTrendPercent(Integer trend) {
        if (trend == null) {
            return null;
        }

        if (trend == 1) {
            return 75f;
        }

        if (trend == -1) {
            return 25f;
        }

        return 50f;
    }
}
