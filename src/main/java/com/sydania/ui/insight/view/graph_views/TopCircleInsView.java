/*
 * Draws one circle per answer entry in a wrapping flexbox. Each circle is scaled between a minimum
 * size and a shared maximum by its answer ratio relative to the largest ratio. init inflates the
 * flexbox layout and calls setData from the inflation callback. setData reads the container size,
 * picks a starting maximum size and finds the largest ratio. It then lets fitCirclesToHeight
 * shrink the shared circleSize field until the estimated rows fit the height, and finally builds
 * each circle, label and popup from that size.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.TopCircleInsight;
import com.sydania.model.insight.TopCircleInsightAnswer;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Map;

public class TopCircleInsView extends BaseInsView {

    /**
     * This factor serves as the count of horizontal margins per item and, when the last entry
     * overflows, as the count of label heights added.
     */
    private final static int DIMENSION_PROPORTIONS_SIZE = 2;


    public FlexboxLayout flexContainer;
    public ViewGroup rootView;

    /**
     * Sizing state is in pixels and is recomputed at the start of each setData. Only circleSize
     * changes afterwards, inside fitCirclesToHeight, and setData reads that shrunk value when it
     * sizes the circles.
     */
    public float itemPadding;
    public float labelHeight;
    public float circleSize;
    public float fullCircleSize;
    public int minCircleSize;
    public int containerHeight;
    public int containerWidth;


    public TopCircleInsView(Context context, TopCircleInsight insight) {
        super(context, insight, -1);
    }

    @Override
    public void init(BaseInsight insight, int index) {

        // The callback assigns rootView and flexContainer before calling setData, which depends on
        // both.
        asyncLayoutInflater.inflate(R.layout.view_insight_flex_box, null, (view, resid, parent) -> {
            rootView = (ViewGroup) view;
            flexContainer = (FlexboxLayout) rootView.findViewById(R.id.flex_container);
            addView(rootView);
            setData(insight, index);
        });


    }

    public void setData(BaseInsight baseInsight, int index) {
        TopCircleInsight insight = (TopCircleInsight) baseInsight;
        flexContainer.removeAllViews();
        TextView weeksRange = (TextView) rootView.findViewById(R.id.weeks_range);
        setWeeksTextLeftMargin(weeksRange);

        // Parameters calculation
        this.setWeeksRangeLabel(weeksRange, insight.getWeeksRange());
        // The circles get the graph area's height less base_20dp and its full width.
        containerHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_20dp));
        containerWidth = graphContainerSize.getWidth();
        minCircleSize = (int) getResources().getDimension(R.dimen.base_14dp);
        itemPadding = getResources().getDimension(R.dimen.base_4dp);
        labelHeight = getResources().getDimension(R.dimen.base_18dp);
        // By default the largest circle may be as tall as the container. fullCircleSize keeps this
        // starting value as the base for every shrink step.
        circleSize = containerHeight;
        fullCircleSize = containerHeight;

        // A lone entry instead starts at two thirds of the width; a 300px-wide area gives a 200px
        // circle.
        if (insight.getSubtitlesData().size() == 1) {
            circleSize = containerWidth / 1.5f;
            fullCircleSize = containerWidth / 1.5f;
        }

        float maxPercantge = 0;

        // The largest answerData/answerCount ratio becomes the reference that maps to circleSize.
        // With no entries or all-zero ratios it stays 0, and every circle then falls back to
        // minCircleSize.
        for (Map.Entry<String, TopCircleInsightAnswer> entry : insight.getSubtitlesData().entrySet()) {
            if (maxPercantge < (entry.getValue().getAnswerData() / entry.getValue().getAnswerCount())) {
                maxPercantge = entry.getValue().getAnswerData() / entry.getValue().getAnswerCount();
            }
        }

        // This call must come after circleSize, fullCircleSize and the other sizing fields are set
        // and before the loop below, because it rewrites circleSize.
        fitCirclesToHeight(insight, maxPercantge, 0);

        for (Map.Entry<String, TopCircleInsightAnswer> entry : insight.getSubtitlesData().entrySet()) {
            LinearLayout flexContainerItem = new LinearLayout(getContext());
            ViewGroup.MarginLayoutParams flexContainerItemParams = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The base_4dp margin on each side matches the itemPadding * 2 horizontal allowance
            // that fitCirclesToHeight adds per item.
            flexContainerItemParams.setMargins((int) getResources().getDimension(R.dimen.base_4dp), (int) getResources().getDimension(R.dimen.base_4dp), (int) getResources().getDimension(R.dimen.base_4dp), (int) getResources().getDimension(R.dimen.base_4dp));
            flexContainerItem.setOrientation(LinearLayout.VERTICAL);
            flexContainerItem.setLayoutParams(flexContainerItemParams);

            FrameLayout circleDescription = new FrameLayout(getContext());
            LinearLayout.LayoutParams circleDescriptionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            circleDescription.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_circle_item_bg));
            flexContainerItem.addView(circleDescription);
            circleDescription.setLayoutParams(circleDescriptionParams);

            ImageView circleImage = new ImageView(getContext());
            FrameLayout.LayoutParams circleImageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            circleImageParams.gravity = Gravity.CENTER;
            circleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            circleDescription.addView(circleImage);
            circleImage.setLayoutParams(circleImageParams);

            TextView circleLabel = new TextView(getContext());
            // The base_18dp label height equals labelHeight, which the fit estimate counts per
            // row.
            LinearLayout.LayoutParams circleLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.base_18dp));
            circleLabelParams.gravity = Gravity.CENTER;
            circleLabel.setGravity(Gravity.CENTER);
            circleLabel.setMaxLines(1);
            circleLabel.setTextColor(getResources().getColor(R.color.white));
            flexContainerItem.addView(circleLabel);
            circleLabel.setLayoutParams(circleLabelParams);

            ((GradientDrawable) circleDescription.getBackground()).setColor(Color.parseColor(insight.getCircleColor()));


            // Text auto-sizes from 5 to 14 dip in 1-dip steps so the single-line key fits the
            // fixed-height label.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(circleLabel, 5, 14, 1, TypedValue.COMPLEX_UNIT_DIP);

            circleLabel.setText(entry.getKey().trim());
            loadCircleImage(entry.getValue().getImageUrl(), circleImage);

            float circlePercantage = entry.getValue().getAnswerData() / entry.getValue().getAnswerCount();

            // Linear scale between minCircleSize and circleSize. With min 14, circleSize 200, a
            // ratio of 0.3 and a largest ratio of 0.6, the circle is 14 + 186 * 0.5 = 107 pixels.
            float currentCircleSize = minCircleSize + (circleSize - minCircleSize) * (maxPercantge > 0 ? circlePercantage / maxPercantge : 0);
            LinearLayout.LayoutParams desciptionCurrentSize = (LinearLayout.LayoutParams) circleDescription.getLayoutParams();
            desciptionCurrentSize.height = (int) currentCircleSize;
            desciptionCurrentSize.width = (int) currentCircleSize;
            circleDescription.setLayoutParams(desciptionCurrentSize);
            // The popup shows the ratio as a rounded percent, for example 0.456 as "46%", with a
            // null popup container.
            setPopupClickListener(flexContainerItem, String.valueOf(Math.round(circlePercantage * 100)) + "%", Gravity.CENTER_HORIZONTAL, null);

            flexContainer.addView(flexContainerItem);
        }


    }


    // Shrinks circleSize step by step until all rows of circles fit into the container height.
    public final void fitCirclesToHeight(TopCircleInsight insight, float maxPercentage, int iteration) {
        // currentIteration starts at 1, so the first shrink uses 1 - 2 * 0.03 = 0.94 of
        // fullCircleSize, then 0.91, 0.88 and so on.
        int currentIteration = 1;
        float rowWidth = 0;
        float currentRowHeight = 0;
        float currentHeight;

        do {
            // i counts entries from 1 so that i == size marks the last entry, which is the only
            // point where the final row's height is added.
            int i = 1;
            currentHeight = 0;
            rowWidth = 0;
            currentRowHeight = 0;
            for (Map.Entry<String, TopCircleInsightAnswer> entry : insight.getSubtitlesData().entrySet()) {
                float percantage = entry.getValue().getAnswerData() / entry.getValue().getAnswerCount();
                // Uses the same size formula as setData, so the estimate matches the circles that
                // are actually drawn.
                float currentCircleSize = minCircleSize + (circleSize - minCircleSize) * (maxPercentage > 0 ? percantage / maxPercentage : 0);
                float currentItemSize = itemPadding * DIMENSION_PROPORTIONS_SIZE + currentCircleSize;

                // An item exactly as tall as the container is counted with its label as a full row
                // of its own, and the row width resets.
                if (currentItemSize == containerHeight) {
                    currentHeight += currentItemSize + labelHeight;
                    rowWidth = 0;
                } else {
                    rowWidth += currentItemSize;
                    // Row widths are accumulated against containerWidth. When an item overflows,
                    // the previous row's height and a label are added and the item starts the next
                    // row. The last entry also counts its own row and two labels.
                    if (rowWidth > containerWidth) {
                        // For example, with containerWidth 300 and three items of 120, the first
                        // two share a row of height 120. The third overflows as the last entry and
                        // adds 2 * labelHeight + 120 + 120.
                        if (i == insight.getSubtitlesData().size()) {
                            currentHeight += labelHeight * DIMENSION_PROPORTIONS_SIZE + currentItemSize + currentRowHeight;
                        } else {
                            currentHeight += currentRowHeight + labelHeight;
                        }
                        // The overflowing item opens the new row, and that row's height starts as
                        // the item's own size.
                        rowWidth = currentItemSize;
                        currentRowHeight = rowWidth;
                    } else {
                        if (currentItemSize > currentRowHeight) {
                            currentRowHeight = currentItemSize;
                        }
                        // A last entry that fits into the current row closes that row with one
                        // label plus the row's tallest item.
                        if (i == insight.getSubtitlesData().size() && currentRowHeight != 0) {
                            currentHeight += labelHeight + currentRowHeight;
                        }
                    }

                }


                i++;

            }
            // If the estimate is still too tall, the loop stops once circleSize has reached
            // minCircleSize. Otherwise it shrinks by another 3% of fullCircleSize, never going
            // below the minimum, and measures again.
            if (currentHeight > containerHeight) {
                if (circleSize <= minCircleSize) {
                    break;
                }
                currentIteration++;
                circleSize = Math.max(minCircleSize, (float) ((1 - currentIteration * 0.03) * fullCircleSize));
            }
        } while (currentHeight > containerHeight);
    }


}
