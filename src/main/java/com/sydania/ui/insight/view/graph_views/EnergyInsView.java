/*
 * Builds the energy insight as a vertical list of labelled battery rows. Each battery holds one
 * horizontal bar per week, split into a filled and an empty half that are weighted and colored
 * from that week's value. init inflates a scroll-container layout on a background thread. Only its
 * callback stores containerView and verticalContainer, wires the inherited scroll and touch
 * helpers, and then calls setData. setData therefore needs that callback to have run, and it
 * rebuilds every child from scratch.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.EnergyInsight;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.utils.InsightUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.util.Util;

/**
 * Displays "Energy" insight with battery metaphors, which are achieved by filling different parts
 * of the same rectangle with different colors.
 */
public class EnergyInsView extends BaseInsView {
    /**
     * Assigned only in the inflation callback; it stays null until then and holds the battery
     * rows.
     */
    public ViewGroup verticalContainer;
    /**
     * Root of the inflated layout; setData also looks up the popup host,
     * scroll_relative_container, inside it.
     */
    public ViewGroup containerView;

    public EnergyInsView(Context context, EnergyInsight insight) {
        super(context, insight, -1);
    }

    @Override
    public void init(BaseInsight insight, int indexInAdapter) {
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(getContext());
        // Inflation is asynchronous, so the body below runs later on the main thread; until then
        // this view has no children.
        asyncLayoutInflater.inflate(R.layout.view_insight_vertical_scroll_container, null, (view, resid, parent) -> {
            EnergyInsView.this.containerView = (ViewGroup) view;
            EnergyInsView.this.verticalContainer = (ViewGroup) containerView.findViewById(R.id.vertical_container);
            addView(containerView);

            setTouchListenerToScrollingContainer(verticalContainer);
            setVerticalScrollListener((InterceptingVerticalScrollView) containerView.findViewById(R.id.vertical_container_scroll_view),
                    (ImageView) containerView.findViewById(R.id.shadow_top), (ImageView) containerView.findViewById(R.id.shadow_bottom));
            // Called last because it reads containerView and verticalContainer, which were only
            // just assigned.
            setData(insight, indexInAdapter);
        });
    }

    public void setData(BaseInsight insight, int indexInAdapter) {
        EnergyInsight energyInsight = (EnergyInsight) insight;
        // Clearing first means a repeated call replaces the rows instead of stacking new ones
        // under the old ones.
        verticalContainer.removeAllViews();
        // Kept as a float so that i / energyInsightBatteriesCount below is floating-point
        // division. With 4 batteries the ratios are 0, 0.25, 0.5 and 0.75, so the ratio never
        // reaches 1.
        float energyInsightBatteriesCount = energyInsight.getEnergyInsightBatteriesData().size();
        // A single instance with full width and wrapping height. It is given to every battery with
        // more than three weeks.
        FrameLayout.LayoutParams wrapWrapParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A single instance with full width, full height and weight 1. It is given to every week
        // bar of a battery with at most three weeks, and its 6dp bottom margin is set again for
        // each bar.
        LinearLayout.LayoutParams matchMatchParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < energyInsight.getEnergyInsightBatteriesData().size(); i++) {
            LinearLayout batteryContainerContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams batteryContainerContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            batteryContainerContainerParams.bottomMargin = (int) getResources().getDimension(R.dimen.base_10dp);
            batteryContainerContainer.setGravity(Gravity.CENTER);
            batteryContainerContainer.setOrientation(LinearLayout.HORIZONTAL);
            batteryContainerContainer.setLayoutParams(batteryContainerContainerParams);

            TextView batteryLabel = new TextView(getContext());
            // The label column is a fixed 60dp wide, so the batteries of all rows start at the
            // same x. Longer titles wrap to at most two lines.
            LinearLayout.LayoutParams batteryLabelParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_60dp),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            batteryLabel.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            batteryLabel.setMaxLines(2);
            batteryLabel.setPadding((int) getResources().getDimension(R.dimen.base_6dp), 0,
                    (int) getResources().getDimension(R.dimen.base_6dp), 0);
            batteryLabel.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(batteryLabel);
            batteryContainerContainer.addView(batteryLabel);
            batteryLabel.setLayoutParams(batteryLabelParams);

            FrameLayout batteryContainerCorrelatingHeight = new FrameLayout(getContext());
            LinearLayout.LayoutParams batteryContainerCorrelatingHeightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            batteryContainerCorrelatingHeightParams.rightMargin = (int) getResources().getDimension(R.dimen.base_30dp);
            batteryContainerCorrelatingHeightParams.gravity = Gravity.CENTER;
            batteryContainerContainer.addView(batteryContainerCorrelatingHeight);
            batteryContainerCorrelatingHeight.setLayoutParams(batteryContainerCorrelatingHeightParams);

            LinearLayout batteryContainer = new LinearLayout(getContext());
            // Default battery height is a fixed 90dp; it is swapped for wrapWrapParams below when
            // there are more than three weeks.
            FrameLayout.LayoutParams batteryContainerParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.base_90dp));
            batteryContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.battery_new));
            batteryContainer.setOrientation(LinearLayout.VERTICAL);
            // Padding of 10, 8, 24 and 2dp (left, top, right, bottom) insets the week bars from
            // the battery drawable's edges.
            batteryContainer.setPadding((int) getResources().getDimension(R.dimen.base_10dp), (int) getResources().getDimension(R.dimen.base_8dp),
                    (int) getResources().getDimension(R.dimen.base_24dp), (int) getResources().getDimension(R.dimen.base_2dp));
            batteryContainerCorrelatingHeight.addView(batteryContainer);
            batteryContainer.setLayoutParams(batteryContainerParams);

            batteryLabel.setText(energyInsight.getEnergyInsightBatteriesData().get(i).getStatementTitle());
            // With more than three weeks, the battery grows with its content instead. Each bar
            // keeps 15dp plus an 8dp gap, so 5 weeks need 5 × 23dp plus padding.
            if (energyInsight.getEnergyInsightBatteriesData().get(i).getAvgWeeksValues().size() > 3) {
                batteryContainer.setLayoutParams(wrapWrapParams);
            }
            for (int c = 0; c < energyInsight.getEnergyInsightBatteriesData().get(i).getAvgWeeksValues().size(); c++) {
                Tuple<String, Float> week = energyInsight.getEnergyInsightBatteriesData().get(i).getAvgWeeksValues().get(c);
                LinearLayout weekContainer = new LinearLayout(getContext());
                LinearLayout.LayoutParams weekContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.base_15dp));
                weekContainerParams.bottomMargin = (int) getResources().getDimension(R.dimen.base_8dp);
                // Baseline alignment is off, so the two halves are not shifted vertically to line
                // up their text baselines.
                weekContainer.setBaselineAligned(false);
                weekContainer.setOrientation(LinearLayout.HORIZONTAL);
                weekContainer.setLayoutParams(weekContainerParams);

                // filled candle.
                LinearLayout filledCandle = new LinearLayout(getContext());
                // The filled half starts with weight 1 and the empty half with weight 0. For weeks
                // with a value, both weights are replaced further down.
                LinearLayout.LayoutParams filledCandleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                filledCandle.setBackgroundColor(getResources().getColor(R.color.def_energy_filled_candle_color));
                filledCandle.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                filledCandle.setOrientation(LinearLayout.VERTICAL);
                weekContainer.addView(filledCandle);
                filledCandle.setLayoutParams(filledCandleParams);

                TextView filledCandleText = new TextView(getContext());
                LinearLayout.LayoutParams filledCandleTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                filledCandleTextParams.rightMargin = (int) getResources().getDimension(R.dimen.element_margin);
                filledCandleText.setTextColor(getResources().getColor(R.color.white));
                setTextSize(filledCandleText, 9);
                filledCandle.addView(filledCandleText);
                filledCandleText.setLayoutParams(filledCandleTextParams);

                // empty candle.
                LinearLayout emptyCandle = new LinearLayout(getContext());
                LinearLayout.LayoutParams emptyCandleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 0);
                emptyCandle.setBackgroundColor(getResources().getColor(R.color.energy_empty_candle_color_max));
                emptyCandle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                emptyCandle.setOrientation(LinearLayout.VERTICAL);
                weekContainer.addView(emptyCandle);
                emptyCandle.setLayoutParams(emptyCandleParams);

                TextView emptyCandleText = new TextView(getContext());
                LinearLayout.LayoutParams emptyCandleTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                emptyCandleTextParams.leftMargin = (int) getResources().getDimension(R.dimen.element_margin);
                emptyCandleText.setTextColor(getResources().getColor(R.color.black));
                setTextSize(emptyCandleText, 9);
                emptyCandle.addView(emptyCandleText);
                emptyCandleText.setLayoutParams(emptyCandleTextParams);

                // This uses the same boundary as the check above. A fixed 90dp battery therefore
                // always gets weight-sharing bars with 6dp gaps, and a growing one keeps its 15dp
                // bars.
                if (energyInsight.getEnergyInsightBatteriesData().get(i).getAvgWeeksValues().size() < 4) {
                    matchMatchParams.setMargins(0, 0, 0, (int) getContext().getResources().getDimension(R.dimen.base_6dp));
                    weekContainer.setLayoutParams(matchMatchParams);
                }

                // A null value marks a week without data. It gets only a half-transparent label in
                // the empty half and keeps its starting weights and colors. No popup is attached.
                if (week.second != null) {
                    // The label shows in the filled half only above 0.25. For example, 0.3 puts it
                    // in the filled half, while 0.25 or 0.2 puts it in the empty half.
                    if (week.second > 0.25) {
                        filledCandleText.setVisibility(View.VISIBLE);
                        emptyCandleText.setVisibility(View.GONE);
                    } else {
                        filledCandleText.setVisibility(View.GONE);
                        emptyCandleText.setVisibility(View.VISIBLE);
                    }
                    setWeekLabel(filledCandleText, week.first);
                    setWeekLabel(emptyCandleText, week.first);
                    // The halves get complementary weights: a value of 0.8 passes 0.2 for the
                    // filled half and 0.8 for the empty half.
                    InsightUtils.changeCandleWeight(filledCandle, 1 - week.second);
                    InsightUtils.changeCandleWeight(emptyCandle, week.second);
                    // The filled color is blended from the insight's max and min colors, using the
                    // battery's position as the ratio. Every week of one battery shares it, and
                    // the first battery uses ratio 0.
                    InsightUtils.changeCandleColor(filledCandle, Util.blendColor(
                            Color.parseColor(energyInsight.getMaxColor()), Color.parseColor(energyInsight.getMinColor()),
                            i / energyInsightBatteriesCount));
                    // The empty half's color is blended between the two empty-candle colors, using
                    // the week value itself as the ratio.
                    InsightUtils.changeCandleColor(emptyCandle, Util.blendColor(
                            getResources().getColor(R.color.energy_empty_candle_color_max),
                            getResources().getColor(R.color.energy_empty_candle_color_min), week.second));

                    // The percent is the value times 100, rounded and then clamped to 0..100. For
                    // example, 1.07 gives 107 and shows 100, and -0.02 gives -2 and shows 0.
                    int percents = Math.round(week.second * 100);
                    if(percents > 100) {
                        percents = 100;
                    }
                    if(percents < 0) {
                        percents = 0;
                    }
                    // Both halves open a popup with the same text. The empty half's listener is
                    // also handed the filled half.
                    setPopupClickListener(filledCandle, String.valueOf(percents), 11, (ViewGroup) containerView.findViewById(R.id.scroll_relative_container));
                    setAdditionalPopupClickListener(emptyCandle, filledCandle, String.valueOf(percents), 11, (ViewGroup) containerView.findViewById(R.id.scroll_relative_container));
                } else {
                    filledCandleText.setVisibility(View.GONE);
                    emptyCandleText.setVisibility(View.VISIBLE);
                    setWeekLabel(emptyCandleText, week.first);
                    emptyCandleText.setAlpha(0.5f);
                }
                batteryContainer.addView(weekContainer);
            }
            verticalContainer.addView(batteryContainerContainer);
        }
    }
}
