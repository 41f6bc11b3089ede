/*
 * Draws one horizontal bar per week, split into sleep, free and work sections, next to a set of
 * ideal candles taken from the inflated layout. init inflates the layout in the background and
 * keeps references to the bar container and the ideal views. It then attaches touch and scroll
 * handling and calls setData from the callback, so setData needs those fields to be set first.
 * setData resizes the ideal candles and then rebuilds every week's row: a week label followed by a
 * rounded bar. The bar's sections take their colours, weights and hour texts from that week's
 * value, or from the ideal percentages in a dimmed style when the week's value is null.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.WorkLifeInsight;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.ui.view.RoundedLinearLayout;
import com.sydania.utils.InsightUtils;

public class WorkLifeInsView extends BaseInsView {


    /**
     * These view references stay null until the inflation callback in init assigns them.
     */
    public ViewGroup rootView;
    public View idealWorkCandle;
    public View idealFreeCandle;
    public View idealSleepCandle;
    public View idealSleepLine;
    public ViewGroup barContainer;
    /**
     * This text is shown in all three sections of a week whose value is null.
     */
    public final String emptyValueText = "0h";

    public WorkLifeInsView(Context context, WorkLifeInsight insight) {
        // The base class receives -1 as the index; setData in this class never reads its index
        // argument.
        super(context, insight, -1);
    }

    /**
     * Shows or hides the ideal sleep candle and its line together. GONE removes both from the
     * layout rather than leaving blank space.
     */
    private void setIdealSleepVisibility(boolean visibile) {
        if (visibile) {
            idealSleepCandle.setVisibility(View.VISIBLE);
            idealSleepLine.setVisibility(View.VISIBLE);
        } else {
            idealSleepCandle.setVisibility(View.GONE);
            idealSleepLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void init(BaseInsight insight, int index) {

        // The callback runs on the main thread once inflation completes, and only then do the
        // views exist.
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(getContext());
        asyncLayoutInflater.inflate(R.layout.view_insight_work_life, null, (view, resid, parent) -> {
            rootView = (ViewGroup) view;
            barContainer = (ViewGroup) rootView.findViewById(R.id.horizontal_bar_container);
            idealWorkCandle = rootView.findViewById(R.id.ideal_work_candle);
            idealFreeCandle = rootView.findViewById(R.id.ideal_free_candle);
            idealSleepCandle = rootView.findViewById(R.id.ideal_sleep_candle);
            idealSleepLine = rootView.findViewById(R.id.ideal_sleep_line);
            addView(rootView);
            // Gives the bar container the base class's touch handling and wires the scroll view to
            // its shadow images before any data is drawn.
            setTouchListenerToScrollingContainer(barContainer);
            setVerticalScrollListener((InterceptingVerticalScrollView) rootView.findViewById(R.id.vertical_container_scroll_view),
                    (ImageView) rootView.findViewById(R.id.shadow_top),
                    (ImageView) rootView.findViewById(R.id.shadow_bottom));
            // setData dereferences barContainer and the ideal candles, so it is called only after
            // they have been looked up above.
            setData(insight, index);
        });


    }

    public void setData(BaseInsight baseInsight, int index) {
        WorkLifeInsight insight = (WorkLifeInsight) baseInsight;
        // Clearing the rows lets setData be called again to redraw without duplicating weeks.
        barContainer.removeAllViews();
        // The ideal candles are updated once per call, apart from the per-week loop.
        setIdealSleepVisibility(insight.isShowSleep());
        InsightUtils.changeCandleWeight(idealWorkCandle, insight.getIdealWorkPercent());
        InsightUtils.changeCandleWeight(idealFreeCandle, insight.getIdealFreePercent());
        InsightUtils.changeCandleWeight(idealSleepCandle, insight.getIdealSleepPercent());

        // getValues() must hold an entry for every week index. That entry may be null, which
        // selects the empty style below.
        for (int i = 0; i < insight.getWeeks().size(); i++) {


            LinearLayout horizontalBarContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams horizontalBarConatinerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            horizontalBarConatinerParams.bottomMargin = (int) getResources().getDimension(R.dimen.quad_element_margin);
            horizontalBarContainer.setOrientation(LinearLayout.HORIZONTAL);
            horizontalBarContainer.setLayoutParams(horizontalBarConatinerParams);

            TextView weekDescription = new TextView(getContext());
            // The week label has a fixed base_30dp width, so every bar starts at the same
            // horizontal position.
            LinearLayout.LayoutParams weekTextViewParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_30dp), LinearLayout.LayoutParams.WRAP_CONTENT);
            weekTextViewParams.gravity = Gravity.CENTER_VERTICAL;
            weekTextViewParams.rightMargin = (int) getResources().getDimension(R.dimen.base_1dp);
            weekDescription.setGravity(Gravity.CENTER_HORIZONTAL);
            weekDescription.setPadding((int) getResources().getDimension(R.dimen.base_1dp), 0, 0, 0);
            weekDescription.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(weekDescription);
            horizontalBarContainer.addView(weekDescription);
            weekDescription.setLayoutParams(weekTextViewParams);


            LinearLayout horizontalProportionsBarContainer = new RoundedLinearLayout(getContext());
            // The bar has a fixed base_36dp height, and its three children share its width through
            // layout weights.
            LinearLayout.LayoutParams workLifeBarContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.base_36dp));
            workLifeBarContainerParams.rightMargin = (int) getResources().getDimension(R.dimen.base_1dp);
            horizontalProportionsBarContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            workLifeBarContainerParams.gravity = Gravity.CENTER_VERTICAL;
            horizontalProportionsBarContainer.setOrientation(LinearLayout.HORIZONTAL);
            horizontalBarContainer.addView(horizontalProportionsBarContainer);
            horizontalProportionsBarContainer.setLayoutParams(workLifeBarContainerParams);


            LinearLayout horizontalSleepSectionContainer = new LinearLayout(getContext());
            // Width 0 with a weight lets the sections split the bar's width by weight, from left
            // to right as sleep, free and work. The defaults 0.33, 0.33 and 0.46 apply until the
            // data below replaces them.
            LinearLayout.LayoutParams horizontalSleepSectionContainerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.33f);
            horizontalSleepSectionContainer.setBackgroundColor(getResources().getColor(R.color.work_life_sleep_color));
            horizontalSleepSectionContainer.setGravity(Gravity.CENTER);
            horizontalSleepSectionContainer.setOrientation(LinearLayout.HORIZONTAL);
            horizontalProportionsBarContainer.addView(horizontalSleepSectionContainer);
            horizontalSleepSectionContainer.setLayoutParams(horizontalSleepSectionContainerParams);

            TextView sleepValue = new TextView(getContext());
            LinearLayout.LayoutParams sleepTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sleepValue.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each hour text is kept to one line and centred in its section.
            sleepValue.setMaxLines(1);
            sleepValue.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(sleepValue);
            horizontalSleepSectionContainer.addView(sleepValue);
            sleepValue.setLayoutParams(sleepTextViewParams);



            LinearLayout horizontalFreeTimeSectionContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams horizontalFreeTimeSectionContainerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.33f);
            horizontalFreeTimeSectionContainer.setBackgroundColor(getResources().getColor(R.color.work_life_free_color));
            horizontalFreeTimeSectionContainer.setGravity(Gravity.CENTER);
            horizontalFreeTimeSectionContainer.setOrientation(LinearLayout.HORIZONTAL);
            horizontalProportionsBarContainer.addView(horizontalFreeTimeSectionContainer);
            horizontalFreeTimeSectionContainer.setLayoutParams(horizontalFreeTimeSectionContainerParams);

            TextView freeValue = new TextView(getContext());
            LinearLayout.LayoutParams freeTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            freeValue.setGravity(Gravity.CENTER_HORIZONTAL);
            freeValue.setMaxLines(1);
            freeValue.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(freeValue);
            horizontalFreeTimeSectionContainer.addView(freeValue);
            freeValue.setLayoutParams(freeTextViewParams);


            LinearLayout horizontalWorkTimeSectionContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams horizontalWorkTimeSectionContainerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.46f);
            horizontalWorkTimeSectionContainer.setBackgroundColor(getResources().getColor(R.color.work_life_work_color));
            horizontalWorkTimeSectionContainer.setGravity(Gravity.CENTER);
            horizontalWorkTimeSectionContainer.setOrientation(LinearLayout.HORIZONTAL);
            horizontalProportionsBarContainer.addView(horizontalWorkTimeSectionContainer);
            horizontalWorkTimeSectionContainer.setLayoutParams(horizontalWorkTimeSectionContainerParams);


            TextView workValue = new TextView(getContext());
            LinearLayout.LayoutParams workTextViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            workValue.setGravity(Gravity.CENTER_HORIZONTAL);
            workValue.setMaxLines(1);
            workValue.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(workValue);
            horizontalWorkTimeSectionContainer.addView(workValue);
            workValue.setLayoutParams(workTextViewParams);


            setWeekLabel(weekDescription, insight.getWeeks().get(i));


            // When sleep is hidden with GONE, only the free and work sections share the bar's
            // width, by their weights.
            if (insight.isShowSleep()) {
                horizontalSleepSectionContainer.setVisibility(View.VISIBLE);

            } else {
                horizontalSleepSectionContainer.setVisibility(View.GONE);

            }

            // All three value texts auto-size between 6 and 14 dip in 1-dip steps, so a single
            // line can shrink to fit a narrow section.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(freeValue, 6, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(workValue, 6, 14, 1, TypedValue.COMPLEX_UNIT_DIP);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(sleepValue, 6, 14, 1, TypedValue.COMPLEX_UNIT_DIP);


            // A week with a value gets the insight's three section colours, its own current
            // percentages as weights and its hour strings as text.
            if (insight.getValues().get(i) != null) {
                InsightUtils.changeCandleColor(horizontalWorkTimeSectionContainer, insight.getWorkBackgroundColor());
                InsightUtils.changeCandleColor(horizontalFreeTimeSectionContainer, insight.getFreeBackgroundColor());
                InsightUtils.changeCandleColor(horizontalSleepSectionContainer, insight.getSleepBackgroundColor());

                InsightUtils.changeCandleWeight(horizontalWorkTimeSectionContainer, insight.getValues().get(i).getCurrentWorkPercent());
                InsightUtils.changeCandleWeight(horizontalFreeTimeSectionContainer, insight.getValues().get(i).getCurrentFreePercent());
                InsightUtils.changeCandleWeight(horizontalSleepSectionContainer, insight.getValues().get(i).getCurrentSleepPercent());


                workValue.setText(insight.getValues().get(i).getCurrentWorkValue());
                freeValue.setText(insight.getValues().get(i).getCurrentFreeValue());
                sleepValue.setText(insight.getValues().get(i).getCurrentSleepValue());


            } else {
                // A null week falls back to the half-transparent colour and the ideal percentages,
                // so the empty bar is split like the ideal candles. Every section then reads
                // emptyValueText.
                InsightUtils.changeCandleColor(horizontalWorkTimeSectionContainer, getResources().getColor(R.color.half_transparent_white));
                InsightUtils.changeCandleColor(horizontalFreeTimeSectionContainer, getResources().getColor(R.color.half_transparent_white));
                InsightUtils.changeCandleColor(horizontalSleepSectionContainer, getResources().getColor(R.color.half_transparent_white));

                InsightUtils.changeCandleWeight(horizontalWorkTimeSectionContainer, insight.getIdealWorkPercent());
                InsightUtils.changeCandleWeight(horizontalFreeTimeSectionContainer, insight.getIdealFreePercent());
                InsightUtils.changeCandleWeight(horizontalSleepSectionContainer, insight.getIdealSleepPercent());


                workValue.setText(emptyValueText);
                freeValue.setText(emptyValueText);
                sleepValue.setText(emptyValueText);

            }
            // The row is attached to barContainer only after all its sections and texts are set.
            barContainer.addView(horizontalBarContainer);
        }
    }
}
