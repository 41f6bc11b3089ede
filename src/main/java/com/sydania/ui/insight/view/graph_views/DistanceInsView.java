/*
 * Draws a distance insight as cards of up to four weeks each. Every week is a vertical candle on
 * which either one average marker or a set of ticks is placed, using fractional values where 1 is
 * at the top and 0 at the bottom. init inflates the scroll container asynchronously and then calls
 * setData, which stores the insight's min and max increments in the inherited offset and scale
 * fields and builds the first card with createDistanceItem. setData then adds the week columns
 * into that card's weeksRow. Every fourth week the finished card is attached and a new one is
 * built. createDistanceItem reassigns the shared view fields, so setData always writes into the
 * newest card. Tapping a marker shows its value in a popup.
 */
package com.sydania.ui.insight.view.graph_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.AsyncLayoutInflater;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.DistanceInsight;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.utils.InsightConstants;
import com.sydania.utils.InsightUtils;

import java.util.List;

/**
 * Class to create a simple horizontal layout to display values for distance chart.
 */
public class DistanceInsView extends BaseInsIncrementView
{
    /**
     * Inflated scroll container, assigned in the inflation callback.
     */
    public ViewGroup rootView;
    /**
     * Receives the finished cards; cleared at the start of setData.
     */
    public ViewGroup verticalContainer;
    /**
     * Week columns of the card currently being filled; replaced on every createDistanceItem call,
     * as are the image and label fields below.
     */
    public LinearLayout weeksRow;
    /**
     * Parent view passed to the marker popups.
     */
    public ViewGroup relativeContainer;
    /**
     * The label and image fields refer to the newest card's views and are filled by setData right
     * after each createDistanceItem call.
     */
    public TextView minLabelView;
    public TextView maxLabelView;
    public ImageView minImage;
    public ImageView maxImage;
    /**
     * The card being built; it is attached to verticalContainer only when its group of weeks ends.
     */
    public LinearLayout currentItem;

    public DistanceInsView(Context context, DistanceInsight distanceInsight, int graphType)
    {
        super(context, distanceInsight, graphType);
    }

    /**
     * Builds one card of the given height with an 18dp bottom margin. Spaces weighted 0.1 sit
     * above and below a row weighted 0.8, and that row is split into a 0.4-weight weeks area and a
     * 0.6-weight side panel. The panel holds two image-and-label boxes, pinned to its top and
     * bottom. The card is not attached here; the caller adds currentItem once its weeks are in
     * place. The API 17 target covers setLayoutDirection.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void createDistanceItem(Context context, int height)
    {
        currentItem = new LinearLayout(context);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rootParams.bottomMargin = (int) (getResources().getDimension(R.dimen.base_18dp));
        currentItem.setOrientation(LinearLayout.VERTICAL);
        currentItem.setLayoutParams(rootParams);

        Space spaceTop = new Space(context);
        LinearLayout.LayoutParams spaceTopParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        currentItem.addView(spaceTop);
        spaceTop.setLayoutParams(spaceTopParams);

        LinearLayout horizontalRootContainer = new LinearLayout(context);
        LinearLayout.LayoutParams horizontalRootContainerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.8f);
        horizontalRootContainer.setBaselineAligned(false);
        horizontalRootContainer.setOrientation(LinearLayout.HORIZONTAL);
        currentItem.addView(horizontalRootContainer);
        horizontalRootContainer.setLayoutParams(horizontalRootContainerParams);

        LinearLayout weeksContainer = new LinearLayout(context);
        LinearLayout.LayoutParams weeksContainerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.4f);
        weeksContainerParams.rightMargin = (int) (getResources().getDimension(R.dimen.base_12dp));
        weeksContainer.setGravity(Gravity.CENTER);
        weeksContainer.setOrientation(LinearLayout.VERTICAL);
        horizontalRootContainer.addView(weeksContainer);
        weeksContainer.setLayoutParams(weeksContainerParams);


        weeksRow = new LinearLayout(context);
        LinearLayout.LayoutParams weeksRowParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right-to-left direction makes each week added later appear to the left of earlier ones,
        // so the first week of a card sits at the right end of the row.
        weeksRow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        weeksRow.setOrientation(LinearLayout.HORIZONTAL);
        weeksContainer.addView(weeksRow);
        weeksRow.setLayoutParams(weeksRowParams);

        RelativeLayout rightContainerRoot = new RelativeLayout(context);
        LinearLayout.LayoutParams rightContainerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.6f);
        horizontalRootContainer.addView(rightContainerRoot);
        rightContainerRoot.setLayoutParams(rightContainerParams);



        LinearLayout maxValueContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams maxValueContainerParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        maxValueContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        maxValueContainerParams.topMargin = (int) (getResources().getDimension(R.dimen.base_4dp));
        maxValueContainer.setGravity(Gravity.CENTER);
        maxValueContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightContainerRoot.addView(maxValueContainer);
        maxValueContainer.setLayoutParams(maxValueContainerParams);


        maxImage = new ImageView(context);
        LinearLayout.LayoutParams maxImageParams =
                new LinearLayout.LayoutParams((int) (getResources().getDimension(R.dimen.base_38dp)), (int) (getResources().getDimension(R.dimen.base_38dp)));
        maxImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        maxValueContainer.addView(maxImage);
        maxImage.setLayoutParams(maxImageParams);

        minLabelView = new TextView(context);
        LinearLayout.LayoutParams minValueParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setBreakStrategy exists only from API 23, so older devices keep the default line
        // breaking.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            minLabelView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        minLabelView.setGravity(Gravity.CENTER_VERTICAL);
        minLabelView.setMaxLines(3);

        minLabelView.setTextColor(getResources().getColor(R.color.colorPrimary));
        maxValueContainer.addView(minLabelView);
        minLabelView.setLayoutParams(minValueParams);



        LinearLayout minValueContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams minValueContainerParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom box is pinned to the panel's bottom with an 18dp margin, while the top box
        // sits 4dp below the panel's top.
        minValueContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        minValueContainerParams.bottomMargin = (int) (getResources().getDimension(R.dimen.base_18dp));
        minValueContainer.setGravity(Gravity.CENTER);
        minValueContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightContainerRoot.addView(minValueContainer);
        minValueContainer.setLayoutParams(minValueContainerParams);


        minImage = new ImageView(context);
        LinearLayout.LayoutParams minImageParams =
                new LinearLayout.LayoutParams((int) (getResources().getDimension(R.dimen.base_38dp)), (int) (getResources().getDimension(R.dimen.base_38dp)));
        minImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        minValueContainer.addView(minImage);
        minImage.setLayoutParams(minImageParams);

        maxLabelView = new TextView(context);
        LinearLayout.LayoutParams maxValueParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            maxLabelView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        maxLabelView.setGravity(Gravity.CENTER_VERTICAL);
        maxLabelView.setMaxLines(3);

        maxLabelView.setTextColor(getResources().getColor(R.color.colorPrimary));
        minValueContainer.addView(maxLabelView);
        maxLabelView.setLayoutParams(maxValueParams);


        // Balances spaceTop, so the middle row gets 80% of the card height, matching the 0.8
        // factor used in setData.
        Space spaceBottom = new Space(context);
        LinearLayout.LayoutParams spaceBottomParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.1f);
        currentItem.addView(spaceBottom);
        spaceBottom.setLayoutParams(spaceBottomParams);

    }

    @Override
    public void init(BaseInsight baseInsight, int graphType)
    {
        // Same asynchronous inflation as in BinaryTextInsView: the fields are assigned, and
        // setData runs, only inside this callback on the main thread.
        new AsyncLayoutInflater(getContext()).inflate(R.layout.view_insight_vertical_scroll_container, null, (view, resid, parent) ->
        {
            rootView = (ViewGroup) view;
            verticalContainer = (ViewGroup) rootView.findViewById(R.id.vertical_container);
            relativeContainer = (ViewGroup) rootView.findViewById(R.id.scroll_relative_container);
            addView(rootView);
            setTouchListenerToScrollingContainer(verticalContainer);
            setVerticalScrollListener((InterceptingVerticalScrollView) rootView.findViewById(R.id.vertical_container_scroll_view),
                    (ImageView) rootView.findViewById(R.id.shadow_top),
                    (ImageView) rootView.findViewById(R.id.shadow_bottom));
            setData(baseInsight, graphType);
        });
    }

    public void setData(BaseInsight baseInsight, int graphType)
    {
        DistanceInsight distanceInsight = (DistanceInsight) baseInsight;
        // offset and scale are inherited fields; when isChanged() is true they map a fraction back
        // to a real value for the popup.
        offset = distanceInsight.getMinIncrement();
        scale = distanceInsight.getMaxIncrement();
        verticalContainer.removeAllViews();

        // Card height is the graph container's height minus 20dp, so graphContainerSize must
        // already be set when setData runs.
        int itemHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_20dp));

        // The first card is built before the loop. With no weeks it is never attached, and the
        // list stays empty.
        createDistanceItem(getContext(), itemHeight);
        loadCircleImageFromUrl(distanceInsight.getMaxImage(), maxImage);
        loadCircleImageFromUrl(distanceInsight.getMinImage(), minImage);
        InsightUtils.setMinTextSize(maxLabelView, distanceInsight.getMaxLabel(), minLabelView, distanceInsight.getMinLabel());

        // weekContainerHeight matches the card's 0.8-weight row. availableHeight takes a further
        // 56dp off and is the range over which markers and ticks are placed. For example, a 400px
        // row with 56dp equal to 56px gives an availableHeight of 344px.
        int weekContainerHeight = (int) (itemHeight * 0.8f);
        int availableHeight = (int) (weekContainerHeight - getResources().getDimension(R.dimen.base_56dp));
        for(int i = 0; i < distanceInsight.getWeeks().size(); i++)
        {
            LinearLayout item = new LinearLayout(getContext());
            // Each week column is 30dp wide and as tall as the card's row. The candle takes all
            // the height left above the 20dp week label.
            ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams( (int) (getResources().getDimension(R.dimen.base_30dp)), weekContainerHeight);

            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(itemParams);

            FrameLayout candleContainer = new FrameLayout(getContext());
            LinearLayout.LayoutParams candleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            candleParams.gravity = Gravity.CENTER_HORIZONTAL;
            item.addView(candleContainer);
            candleContainer.setLayoutParams(candleParams);

            View centralLine = new View(getContext());
            // A 1dp guide line inset by 12dp at top and bottom. Ticks add the same 12dp so they
            // line up with it.
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams((int) (getResources().getDimension(R.dimen.base_1dp)), ViewGroup.LayoutParams.MATCH_PARENT);
            lineParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
            lineParams.topMargin = (int) (getResources().getDimension(R.dimen.base_12dp));
            lineParams.bottomMargin = (int) (getResources().getDimension(R.dimen.base_12dp));
            centralLine.setBackgroundColor(getResources().getColor(R.color.meter_circle_white));
            candleContainer.addView(centralLine);
            centralLine.setLayoutParams(lineParams);

            ImageView markerCircle = new ImageView(getContext());
            FrameLayout.LayoutParams markerParams = new FrameLayout.LayoutParams((int) (getResources().getDimension(R.dimen.base_24dp)), (int) (getResources().getDimension(R.dimen.base_24dp)));
            markerParams.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
            markerCircle.setScaleType(ImageView.ScaleType.CENTER_CROP);
            markerCircle.setImageDrawable(getResources().getDrawable(R.drawable.white_circle_bg));
            candleContainer.addView(markerCircle);
            markerCircle.setLayoutParams(markerParams);

            TextView weekTextView = new TextView(getContext());
            LinearLayout.LayoutParams weekTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.base_20dp)));
            weekTextParams.gravity = Gravity.CENTER;
            weekTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            weekTextView.setTextColor(getResources().getColor(R.color.white));
            setTextSize(weekTextView, 11);
            item.addView(weekTextView);
            weekTextView.setLayoutParams(weekTextParams);
            setWeekLabel(weekTextView, distanceInsight.getWeeks().get(i));

            // GRAPH_TYPE_AVERAGE shows one marker per week at the average. Any other graphType shows
            // one tick for each plotted value.
            if(graphType == InsightConstants.GRAPH_TYPE_AVERAGE)
            {
                // A null average marks a week with no data: the marker is hidden and the guide
                // line is dimmed to half opacity.
                if(distanceInsight.getAverageValues().get(i) != null)
                {
                    // y is measured down from the candle's top, so a value of 1 puts the marker at
                    // the top and 0 puts it at availableHeight. With availableHeight 344, an
                    // average of 0.25 gives y = 344 × 0.75 = 258.
                    markerCircle.setY(availableHeight * (1 - distanceInsight.getAverageValues().get(i)));
                    markerCircle.setVisibility(View.VISIBLE);
                }
                else
                {
                    markerCircle.setVisibility(View.GONE);
                    centralLine.setAlpha(0.5f);
                }

                if(distanceInsight.getAverageValues().get(i) != null)
                {

                    // When isChanged() is true, the popup shows the value mapped back to the
                    // increment range as offset + v × (scale − offset), so offset 10, scale 50 and
                    // v 0.25 give 20. Otherwise it shows the fraction as a whole-number
                    // percentage: Math.round(0.25 × 100) = 25.
                    if (isChanged())
                    {
                        float changedValue = offset + distanceInsight.getAverageValues().get(i) * (scale - offset);
                        setPopupClickListener(markerCircle, String.valueOf(InsightUtils.roundFloat(changedValue)), 15, relativeContainer);
                    }
                    else
                    {
                        setPopupClickListener(markerCircle, String.valueOf(Math.round(distanceInsight.getAverageValues().get(i) * 100)), 15, relativeContainer);
                    }
                }
            }
            else
            {
                markerCircle.setVisibility(View.GONE);

                if(distanceInsight.getPlotValues().get(i) != null)
                {
                    // The cast goes through the raw List type to read the week's entries as Float
                    // values. Each value adds one tick at (1 − value) × availableHeight, measured
                    // from the top as for the average marker.
                    for(Float value : (List<Float>) (List) distanceInsight.getPlotValues().get(i))
                    {
                        addTick(candleContainer, (1 - value) * availableHeight);
                    }
                }
                else
                {
                    // A null list dims the guide line, as a missing average does.
                    centralLine.setAlpha(0.5f);
                }
            }


            weeksRow.addView(item);
            // Every fourth week closes the card: it is attached, and a fresh card is built. The
            // images and labels are loaded again because the view fields now point at the new
            // card. When the week count is a multiple of four, the card built after the last week
            // is never attached, so no empty card appears.
            if((i + 1) % 4 == 0)
            {
                verticalContainer.addView(currentItem);
                createDistanceItem(getContext(), itemHeight);
                loadCircleImageFromUrl(distanceInsight.getMaxImage(), maxImage);
                loadCircleImageFromUrl(distanceInsight.getMinImage(), minImage);
                InsightUtils.setMinTextSize(maxLabelView, distanceInsight.getMaxLabel(), minLabelView, distanceInsight.getMinLabel());
            }
            else if ((i + 1) == distanceInsight.getWeeks().size())
            {
                // Attaches a final group of fewer than four weeks on its last week. For example,
                // with 6 weeks, weeks 1–4 form the first card and weeks 5–6 the second.
                verticalContainer.addView(currentItem);
            }
        }
    }

    /**
     * Adds a tick 18dp wide and 4dp high, centred horizontally at the given height plus 12dp. That
     * 12dp is the guide line's top inset, so a value of 1 lands on the top of the line.
     */
    public final void addTick(ViewGroup container, float height)
    {
        View tick = new View(getContext());
        FrameLayout.LayoutParams tickParams = new FrameLayout.LayoutParams((int) (getResources().getDimension(R.dimen.base_18dp)), (int) (getResources().getDimension(R.dimen.base_4dp)));
        tickParams.gravity = Gravity.CENTER_HORIZONTAL;
        tick.setLayoutParams(tickParams);
        tick.setY(height + (int) (getResources().getDimension(R.dimen.base_12dp)));
        tick.setBackgroundColor(getResources().getColor(R.color.half_transparent_white));
        container.addView(tick);
    }
}
