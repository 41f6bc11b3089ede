/*
 * Draws one donut chart per statement of an AreaLabelTextInsight into chartContainer, under a
 * weeks-range label. Each slice's size comes from the statement value and its label is the wrapped
 * statement text. A slice takes its colour from the insight's alternative-colour map, falling back
 * to half-transparent white. The centre shows the statement title, or the average sum for eNPS
 * insights. The containers arrive through the static assign methods after an async inflation
 * started by init. The charts are removed again when the view leaves the window.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.AreaLabelTextData;
import com.sydania.model.insight.AreaLabelTextInsight;
import com.sydania.model.insight.BaseInsight;
import com.sydania.ui.insight.view.pie_chart.CustomPieChart;
import com.sydania.ui.insight.view.pie_chart.PieChart;
import com.sydania.ui.insight.view.pie_chart.data.ChartData;
import com.sydania.ui.insight.view.pie_chart.data.PieData;
import com.sydania.ui.insight.view.pie_chart.data.PieDataSet;
import com.sydania.ui.insight.view.pie_chart.data.PieEntry;
import com.sydania.ui.insight.view.pie_chart.interfaces.IPieDataSet;
import com.sydania.utils.Tuple;

import java.util.ArrayList;

import unnamed.AreaLabelTextInflateListener;
import unnamed.PieSelectionListener;

public class AreaLabelTextInsView extends BaseInsView {

    public ViewGroup rootView;
    public ViewGroup chartContainer;

    public AreaLabelTextInsView(Context context, AreaLabelTextInsight insight) {
        super(context, insight, -1);
    }

    public static ViewGroup rootViewOf(AreaLabelTextInsView view) {
        return view.rootView;
    }

    public static ViewGroup chartContainerOf(AreaLabelTextInsView view) {
        return view.chartContainer;
    }

    @Override
    public void init(BaseInsight insight, int index) {
        new AsyncLayoutInflater(getContext()).inflate(R.layout.view_insight_vertical_scroll_container, null, new AreaLabelTextInflateListener(this, insight, index));
    }

    @Override
    public void onDetachedFromWindow() {
        // The check is needed because detaching can happen before the async inflation has assigned
        // chartContainer.
        if (chartContainer != null) {
            chartContainer.removeAllViews();
        }
        super.onDetachedFromWindow();
    }

    public void setData(BaseInsight insight, int index) {
        AreaLabelTextInsight areaLabelTextInsight = (AreaLabelTextInsight) insight;

        // Removes charts from an earlier bind so repeated calls don't stack them.
        chartContainer.removeAllViews();
        TextView weeksRangeView = rootView.findViewById(R.id.weeks_range);
        setWeeksTextLeftMargin(weeksRangeView);
        weeksRangeView.setVisibility(VISIBLE);
        setWeeksRangeLabel(weeksRangeView, areaLabelTextInsight.getWeeksRange());

        for (int x = 0; x < areaLabelTextInsight.getStatementsData().size(); x++) {
            CustomPieChart mChart = new CustomPieChart(getContext());

            // Every chart has a fixed 210dp height and at least the graph container's width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.base_210dp));
            mChart.setLayoutParams(layoutParams);

            mChart.setMinimumWidth(graphContainerSize.getWidth());
            mChart.setRotationEnabled(false);

            mChart.setMaxHighlightDistance(0);
            mChart.getOnTouchListener().setTouchContainer(rootView.findViewById(R.id.scroll_relative_container));

            mChart.setCenterTextColor(Color.WHITE);
            mChart.setCenterTextSize(12f);


            String rowTitle = areaLabelTextInsight.getStatementsData().get(x).getTitle();
            // Long titles get a smaller centre font: 30 characters gives 11f, 45 gives 10f, and 25
            // or fewer keep 12f.
            if (!areaLabelTextInsight.isEnps()) {


                if (rowTitle.length() > 40) { //title too long, make it smaller
                    mChart.setCenterTextSize(10f);
                } else if (rowTitle.length() > 25) { //title too long, make it smaller
                    mChart.setCenterTextSize(11f);
                }
                mChart.setCenterText(rowTitle);
            } else {
                // eNPS charts show the average instead of the title, in black.
                mChart.setCenterText(areaLabelTextInsight.getAverageSumValue());
                mChart.setCenterTextColor(Color.BLACK);
            }

            mChart.setHoleColor(Color.TRANSPARENT);
            mChart.setHoleRadius(70f);
            mChart.setEntryLabelTextSize(9.6f);
            mChart.setEntryLabelColor(getResources().getColor(R.color.area_text_color));


            ArrayList<PieEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            for (Tuple<String, Float> value : areaLabelTextInsight.getStatementsData().get(x).getStatementValues()) {

                // The slice label is wrapped, but the colour lookup below uses the raw text as its
                // key.
                PieEntry pieEntry = new PieEntry(value.second, wrapText(value.first));

                // Color.parseColor throws IllegalArgumentException if the mapped string is not a
                // colour it can parse.
                String statementColour = (String) areaLabelTextInsight.getAlternativeColors().get(value.first);
                if (statementColour != null) {
                    colors.add(Color.parseColor(statementColour));
                    pieEntry.setColor(Color.parseColor(statementColour));
                } else {
                    colors.add(getResources().getColor(R.color.half_transparent_white));
                    pieEntry.setColor(getResources().getColor(R.color.half_transparent_white));
                }

                entries.add(pieEntry);
            }


            // The per-entry colours are also collected here, so the data set receives the same
            // colours in slice order.
            PieDataSet dataSet = new PieDataSet(entries, rowTitle);
            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setValueLinePart1Length(0.22f);
            dataSet.setValueLinePart2Length(0.24f);
            dataSet.setColors(colors);


            dataSet.setValueTextSize(9.4f);
            // Labels and values are placed outside the slices, joined by a two-part value line.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLineColor(getResources().getColor(R.color.area_text_line_color));

            ChartData<IPieDataSet> data = new PieData(dataSet);
            // Numeric values are hidden, so only the wrapped entry labels appear.
            data.setDrawValues(false);

            mChart.setData(data);

            // Clears any highlighted slice before the first draw.
            mChart.highlightValues(null);
            mChart.invalidate();


            mChart.setOnChartValueSelectedListener(new PieSelectionListener(this, mChart));
            setTouchListenerToPie(mChart);
            chartContainer.addView(mChart);
        }


    }

    public void setTouchListenerToPie(PieChart pieChart) {
        // Clears the gesture listener; slice taps still go to the selection listener set just
        // before.
        pieChart.setOnChartGestureListener(null);
    }

    /**
     * Greedy wrap at about 15 characters per line. A word joins the current line while line length
     * plus word length is under 15; otherwise the line is flushed and the word starts a new one.
     * For "very long statement text", " very long" (10) + "statement" (9) = 19 breaks the line,
     * and the result is "very long\nstatement text".
     */
    public String wrapText(String text) {

        String[] stringWords = text.split("\\s+");
        StringBuilder result = new StringBuilder();
        StringBuilder line = new StringBuilder();
        for (String word : stringWords) {

            // Only words added to the first line get a leading space; flushed lines start directly
            // with their word.
            if (line.length() + word.length() < 15) {
                line.append(" ");
                line.append(word);

            } else {
                // A word of 15 or more characters arriving on an empty line flushes nothing and
                // becomes a line of its own.
                if (line.length() > 0) {
                    result.append(line);
                    result.append("\n");
                }
                line = new StringBuilder(word);
            }
        }

        // An empty input splits into one empty word, which yields " " and then "" after the trim
        // below.
        String resultString = result.toString() + line;
        // This removes that leading space from the start of the label.
        resultString = resultString.replaceFirst("^ ", "");

        return resultString;
    }

    public static ViewGroup assignRootView(AreaLabelTextInsView view, ViewGroup rootView) {
        view.rootView = rootView;
        return rootView;
    }

    public static ViewGroup assignChartContainer(AreaLabelTextInsView view, ViewGroup chartContainer) {
        view.chartContainer = chartContainer;
        return chartContainer;
    }
}
