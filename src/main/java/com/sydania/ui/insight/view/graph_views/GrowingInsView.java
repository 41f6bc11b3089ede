/*
 * Draws a weekly growth chart with one column per week. init inflates the scroll container off the
 * main thread, wires the touch and scroll-shadow listeners, and only then calls setData, so
 * setData needs the container fields that callback sets. setData rebuilds the grid from scratch:
 * each week gets a vertical white line, a 40dp point image and a label, and columns are packed
 * four to a row. Vertical positions come from 0–1 values, inverted so that 1 sits at the top of a
 * band plotHeight pixels tall. The average mode places one image point per week with a value
 * popup, while every other mode draws a thin marker for each plot value.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.GrowingInsight;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.utils.InsightConstants;
import com.sydania.utils.InsightUtils;

/**
 * Shows one column per week, four columns to a row, with rows stacked in a vertical scroll
 * container. With graphType GRAPH_TYPE_AVERAGE each week gets an image point at its average; any
 * other graph type gets a flat marker for each of that week's plot values.
 */
public class GrowingInsView extends BaseInsIncrementView {

    /**
     * Holds the finished rows of week columns; setData empties it before rebuilding.
     */
    public ViewGroup verticalContainer;
    /**
     * Root of the inflated scroll layout; like the other containers it stays null until the
     * asynchronous inflate in init completes.
     */
    public ViewGroup scrollContainer;
    /**
     * Passed to setPopupClickListener as the parent used for the average-value popups.
     */
    public ViewGroup scrollRelativeContainer;
    /**
     * Row currently being filled; it is replaced by a freshly inflated row after every fourth
     * week.
     */
    public ViewGroup horizontalContainer;

    public GrowingInsView(Context context, GrowingInsight insight, int graphType) {
        super(context, insight, graphType);
    }

    @Override
    public void init(BaseInsight insight, int graphType) {
        // Inflation finishes later on a callback, so the fields stay null until it fires, and
        // setData is only called from inside it.
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(getContext());
        inflater.inflate(R.layout.view_insight_vertical_scroll_container, null, (view, resid, parent) -> {
            scrollContainer = (ViewGroup) view;

            verticalContainer = scrollContainer.findViewById(R.id.vertical_container);
            scrollRelativeContainer = scrollContainer.findViewById(R.id.scroll_relative_container);

            addView(scrollContainer);

            setTouchListenerToScrollingContainer(verticalContainer);

            InterceptingVerticalScrollView scrollView = scrollContainer.findViewById(R.id.vertical_container_scroll_view);
            ImageView top = scrollContainer.findViewById(R.id.shadow_top);
            ImageView bottom = scrollContainer.findViewById(R.id.shadow_bottom);

            // The scroll view drives the visibility of the top and bottom shadow images.
            setVerticalScrollListener(scrollView, top, bottom);

            setData(insight, graphType);
        });
    }

    public void setData(BaseInsight insight, int graphType) {
        GrowingInsight growingInsight = (GrowingInsight) insight;

        // offset and scale hold the min and max increments; the rescaled popup maps a 0–1 average
        // back into that range.
        offset = growingInsight.getMinIncrement();
        scale = growingInsight.getMaxIncrement();

        // Clears earlier rows so that a repeated call does not duplicate columns.
        verticalContainer.removeAllViews();

        int imageHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_20dp));

        horizontalContainer = createHorizontalContainer();

        // A value of 1 maps to y 0 and a value of 0 maps to plotHeight; for example, with
        // plotHeight 300 an average of 0.25 lands at y 225.
        int plotHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_74dp));

        for (int i = 0; i < growingInsight.getWeeks().size(); i++) {
            LinearLayout weekContainer = new LinearLayout(getContext());

            ViewGroup.LayoutParams weekContainerParams = new ViewGroup.LayoutParams(
                    (int) getResources().getDimension(R.dimen.base_46dp),
                    imageHeight);
            weekContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            weekContainer.setOrientation(LinearLayout.VERTICAL);
            weekContainer.setLayoutParams(weekContainerParams);

            FrameLayout plotLineContainer = new FrameLayout(getContext());
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0);
            // Zero height with weight 1 lets the plot area take whatever height the week label
            // leaves.
            containerParams.weight = 1f;

            weekContainer.addView(plotLineContainer);
            plotLineContainer.setLayoutParams(containerParams);

            View plotLine = new View(getContext());
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.base_1dp),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lineParams.gravity = Gravity.CENTER;
            // The 20dp top and bottom margins keep the line inside the band used by points and
            // markers; addPlotMarker adds the same 20dp to its y.
            lineParams.topMargin = (int) getResources().getDimension(R.dimen.base_20dp);
            lineParams.bottomMargin = (int) getResources().getDimension(R.dimen.base_20dp);
            plotLine.setBackgroundColor(getResources().getColor(R.color.white));

            plotLineContainer.addView(plotLine);
            plotLine.setLayoutParams(lineParams);

            ImageView plotPoint = new ImageView(getContext());
            FrameLayout.LayoutParams plotPointParams = new FrameLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.base_40dp),
                    (int) getResources().getDimension(R.dimen.base_40dp));
            // Top gravity makes setY measure from the container top, which matches the inverted
            // value mapping.
            plotPointParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            plotPoint.setScaleType(ImageView.ScaleType.CENTER_CROP);
            plotPoint.setImageDrawable(getResources().getDrawable(R.drawable.white_circle_bg));

            plotLineContainer.addView(plotPoint);
            plotPoint.setLayoutParams(plotPointParams);

            TextView week = new TextView(getContext());
            LinearLayout.LayoutParams weekParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            week.setGravity(Gravity.CENTER_HORIZONTAL);
            week.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(week);

            weekContainer.addView(week);
            week.setLayoutParams(weekParams);

            setWeekLabel(week, growingInsight.getWeeks().get(i));

            if (graphType == InsightConstants.GRAPH_TYPE_AVERAGE) {
                if ((growingInsight.getAverageValues().get(i) != null)) {
                    float yPosition = (1f - growingInsight.getAverageValues().get(i)) * plotHeight;

                    plotPoint.setVisibility(VISIBLE);

                    loadCircleImageFromUrl(growingInsight.getImageUrl(), plotPoint);

                    plotPoint.setY(yPosition);
                }
                else {
                    // A week without an average hides the point and fades its line to half
                    // opacity.
                    plotPoint.setVisibility(GONE);
                    plotLine.setAlpha(0.5f);
                }

                if ((growingInsight.getAverageValues().get(i) != null)) {
                    if (isChanged()) {
                        // When isChanged() is true, the popup shows offset + average * (scale -
                        // offset); for example, min 2, max 10 and average 0.5 give 6 before
                        // InsightUtils.roundFloat.
                        setPopupClickListener(plotPoint,
                                String.valueOf(InsightUtils.roundFloat(offset +
                                         growingInsight.getAverageValues().get(i) * (scale - offset))),
                                14,
                                scrollRelativeContainer);
                    }
                    else {
                        // Otherwise the popup shows the average as a whole percentage, so 0.456
                        // shows 46.
                        setPopupClickListener(plotPoint,
                                String.valueOf(Math.round(growingInsight.getAverageValues().get(i) * 100f)),
                                14,
                                scrollRelativeContainer);
                    }
                }
            }
            else {
                // Non-average modes never show the point image, and a week's plot values are drawn
                // only when that week also has an average value.
                plotPoint.setVisibility(GONE);

                if ((growingInsight.getAverageValues().get(i) != null)) {
                    for (Float value : growingInsight.getPlotValues().get(i)) {
                        addPlotMarker(plotLineContainer, (1f - value) * plotHeight);
                    }
                }
                else {
                    plotLine.setAlpha(0.5f);
                }
            }

            horizontalContainer.addView(weekContainer);

            // Every fourth column closes the row: after week indexes 3, 7 and 11 the row joins
            // verticalContainer and a new empty row starts.
            if ((i + 1) % 4 == 0) {
                verticalContainer.addView(horizontalContainer);
                horizontalContainer = (ViewGroup) inflater.inflate(R.layout.view_insight_horizontal_item, null, false);
            }
            else if ((i + 1) == growingInsight.getWeeks().size()) {
                verticalContainer.addView(horizontalContainer);
            }
        }
    }

    /**
     * Draws a 32x4dp half-transparent bar; the extra 20dp on y lines it up with the plot line's
     * top margin, so y 0 sits where the line begins.
     */
    public final void addPlotMarker(ViewGroup parent, float y) {
        View bubble = new View(getContext());
        FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.base_32dp),
                (int) getResources().getDimension(R.dimen.base_4dp));

        bubbleParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        bubble.setLayoutParams(bubbleParams);

        bubble.setY(y + (int) getResources().getDimension(R.dimen.base_20dp));

        bubble.setBackgroundColor(getResources().getColor(R.color.half_transparent_white));
        parent.addView(bubble);
    }
}
