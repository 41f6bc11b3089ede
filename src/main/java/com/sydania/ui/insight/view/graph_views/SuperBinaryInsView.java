/*
 * Builds a grid of weekly two-part candles once its layout has been inflated in the background.
 * init inflates the scroll container and, in the callback, stores the weeks and popup containers,
 * wires the scroll shadows and then calls setData, so setData relies on those fields already being
 * set. setData rebuilds the grid from scratch with one candle per week. It colours and sizes each
 * candle's upper and lower half from that week's pair of fractions and groups the candles four to
 * a row.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.SuperBinaryInsight;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.ui.view.RoundedLinearLayout;
import com.sydania.utils.InsightUtils;

public class SuperBinaryInsView extends BaseInsView {


    /**
     * These stay null until the inflation callback in init assigns them. weeksContainer receives
     * the rows of candles, and popupContainer hosts the percentage popups opened from the candles.
     */
    public ViewGroup contentContainer;
    public ViewGroup weeksContainer;
    public ViewGroup popupContainer;

    public SuperBinaryInsView(Context context, SuperBinaryInsight insight) {
        // The base class receives -1 as the index; setData in this class never reads its index
        // argument.
        super(context, insight, -1);
    }

    @Override
    public void init(BaseInsight insight, int index) {
        // Inflation finishes later, and the callback then runs on the main thread, so no child
        // view can be touched until the callback has fired.
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(getContext());
        asyncLayoutInflater.inflate(R.layout.view_insight_vertical_scroll_container, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(View view, int resid, ViewGroup parent) {
                // The inflated root becomes contentContainer, and every later child lookup goes
                // through it.
                contentContainer = (ViewGroup) view;
                weeksContainer = (ViewGroup) contentContainer.findViewById(R.id.weeks_container);
                addView(contentContainer);
                popupContainer = (ViewGroup) contentContainer.findViewById(R.id.popup_container);
                // Hands the scroll view and its top and bottom shadow images to the base class's
                // scroll handling before any data is drawn.
                setVerticalScrollListener((InterceptingVerticalScrollView) contentContainer.findViewById(R.id.vertical_container_scroll_view),
                        (ImageView) contentContainer.findViewById(R.id.shadow_top),
                        (ImageView) contentContainer.findViewById(R.id.shadow_bottom));
                // Data is rendered only once the views exist; a setData call before this point
                // would dereference the null weeksContainer.
                setData(insight, index);

            }
        });

    }

    public void setData(BaseInsight baseInsight, int index) {
        SuperBinaryInsight insight = (SuperBinaryInsight) baseInsight;
        // Clearing first makes setData repeatable, so a second call replaces the grid instead of
        // appending to it.
        weeksContainer.removeAllViews();
        ViewGroup horizontalContianer;
        // Each candle column is the graph area's height less base_10dp. The week label is placed
        // inside this fixed height as well.
        int candlesContainerHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_10dp));
        horizontalContianer = createHorizontalContainer();
        // Index i of getValues() must describe the same week as index i of getWeeks(), so values
        // needs at least as many entries as weeks.
        for (int i = 0; i < insight.getWeeks().size(); i++) {

            LinearLayout candleBackgroundContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams candleBackgroundContainerParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_44dp), candlesContainerHeight);
            candleBackgroundContainerParams.topMargin = (int) getResources().getDimension(R.dimen.element_margin);
            candleBackgroundContainerParams.rightMargin = (int) getResources().getDimension(R.dimen.element_margin);
            candleBackgroundContainerParams.bottomMargin = (int) getResources().getDimension(R.dimen.element_margin);
            candleBackgroundContainer.setOrientation(LinearLayout.VERTICAL);
            candleBackgroundContainer.setLayoutParams(candleBackgroundContainerParams);

            LinearLayout candleProportionsContainer = new RoundedLinearLayout(getContext());
            // Height 0 with weight 1 against the column's weightSum of 1 lets the rounded candle
            // take whatever height is left after the wrap-content week label below it.
            LinearLayout.LayoutParams candleProportionsContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
            candleProportionsContainer.setOrientation(LinearLayout.VERTICAL);
            candleBackgroundContainer.setWeightSum(1.0f);
            candleBackgroundContainer.setOrientation(LinearLayout.VERTICAL);
            candleBackgroundContainer.addView(candleProportionsContainer);
            candleProportionsContainer.setLayoutParams(candleProportionsContainerParams);

            LinearLayout upperCandle = new LinearLayout(getContext());
            // Both halves start at weight 0.5, so an empty week shows an even split. For non-empty
            // weeks the data further down replaces these weights.
            LinearLayout.LayoutParams upperCandleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f);
            upperCandle.setBackgroundColor(getResources().getColor(R.color.super_binary_max_color));
            upperCandle.setGravity(Gravity.CENTER_HORIZONTAL);
            upperCandle.setOrientation(LinearLayout.VERTICAL);
            candleProportionsContainer.addView(upperCandle);
            upperCandle.setLayoutParams(upperCandleParams);
            ImageView fingerUpImageView = new ImageView(getContext());
            LinearLayout.LayoutParams fingerUpImageViewParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_22dp), (int) getResources().getDimension(R.dimen.base_22dp));
            fingerUpImageViewParams.topMargin = (int) getResources().getDimension(R.dimen.quad_element_margin);
            fingerUpImageView.setImageDrawable(getResources().getDrawable(R.drawable.super_binary_finger_up));
            upperCandle.addView(fingerUpImageView);
            fingerUpImageView.setLayoutParams(fingerUpImageViewParams);

            LinearLayout lowerCandle = new LinearLayout(getContext());
            LinearLayout.LayoutParams lowerCandleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f);
            lowerCandle.setBackgroundColor(getResources().getColor(R.color.super_binary_min_color));
            lowerCandle.setGravity(Gravity.CENTER | Gravity.TOP);
            lowerCandle.setOrientation(LinearLayout.VERTICAL);
            candleProportionsContainer.addView(lowerCandle);
            lowerCandle.setLayoutParams(lowerCandleParams);
            ImageView fingerDownImageView = new ImageView(getContext());
            LinearLayout.LayoutParams fingerImageViewParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_22dp), (int) getResources().getDimension(R.dimen.base_22dp));
            fingerImageViewParams.topMargin = (int) getResources().getDimension(R.dimen.quad_element_margin);
            fingerImageViewParams.bottomMargin = (int) getResources().getDimension(R.dimen.quad_element_margin);
            fingerDownImageView.setImageDrawable(getResources().getDrawable(R.drawable.super_binary_finger_down));
            fingerDownImageView.setLayoutParams(fingerImageViewParams);
            lowerCandle.addView(fingerDownImageView);

            TextView weekDescription = new TextView(getContext());
            LinearLayout.LayoutParams weekTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            weekTextViewParams.topMargin = (int) getResources().getDimension(R.dimen.element_margin);
            weekDescription.setGravity(Gravity.CENTER_HORIZONTAL);
            weekDescription.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(weekDescription);
            candleBackgroundContainer.addView(weekDescription);
            weekDescription.setLayoutParams(weekTextViewParams);


            setWeekLabel(weekDescription, insight.getWeeks().get(i));

            // A week where both fractions are exactly zero is drawn as a placeholder: both halves
            // are dimmed, the icons are half transparent and no popups are attached.
            if (insight.getValues().get(i).first == 0 && insight.getValues().get(i).second == 0) {
                upperCandle.setBackgroundColor(getResources().getColor(R.color.transparent_30p_white));
                lowerCandle.setBackgroundColor(getResources().getColor(R.color.transparent_30p_white));
                fingerUpImageView.setAlpha(0.5f);
                fingerDownImageView.setAlpha(0.5f);
                // In the placeholder, the down icon is pinned to the bottom of its half instead of
                // the top.
                lowerCandle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            } else {
                // Each half is resized from its own fraction through InsightUtils and recoloured
                // with the insight's max and min colours, replacing the defaults set above.
                InsightUtils.changeSBCandleWeight(upperCandle, insight.getValues().get(i).first);
                InsightUtils.changeSBCandleWeight(lowerCandle, insight.getValues().get(i).second);
                InsightUtils.changeCandleColor(upperCandle, insight.getMaxColor());
                InsightUtils.changeCandleColor(lowerCandle, insight.getMinColor());

                // An icon is dropped when its fraction is under 0.2. For example, 0.15 hides the
                // icon and 0.2 keeps it.
                if (insight.getValues().get(i).first < .2) {
                    fingerUpImageView.setVisibility(View.GONE);
                }
                if (insight.getValues().get(i).second < .2) {
                    fingerDownImageView.setVisibility(View.GONE);
                }


                // The popup text is the fraction rounded to a whole percent, so 0.456 becomes 46
                // and shows as "46%".
                setPopupClickListener(lowerCandle, String.valueOf(Math.round(insight.getValues().get(i).second * 100)) + "%", Gravity.CENTER, popupContainer);
                setPopupClickListener(upperCandle, String.valueOf(Math.round(insight.getValues().get(i).first * 100)) + "%", Gravity.CENTER, popupContainer);
            }
            horizontalContianer.addView(candleBackgroundContainer);
            // Rows hold four candles. A row is attached when its fourth candle is added, or when
            // the last week closes a partial row. With 6 weeks, rows are attached after weeks 4
            // and 6. With 8 weeks, the fresh container created after week 8 is never attached.
            // With no weeks, nothing is added.
            if ((i + 1) % 4 == 0) {
                weeksContainer.addView(horizontalContianer);
                horizontalContianer = createHorizontalContainer();
            } else if (i + 1 == insight.getWeeks().size()) {
                weeksContainer.addView(horizontalContianer);
            }
        }
    }

}
