/*
 * Draws a binary-image insight as a wrapping grid of circular images whose diameters scale with
 * each statement's circle percent. Inflation runs off the main thread, and its callback attaches
 * the root and calls setData. setData squares the available area, lets adjustLayoutScale shrink
 * the largest circle size until the estimated rows fit, then builds one image-and-label item per
 * statement. Tapping an item shows a popup with its yes, not-sure and no percentages.
 * graphContainerSize must be set before the inflation callback runs, because setData reads it.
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
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.BinaryImageData;
import com.sydania.model.insight.BinaryImageInsight;
import com.sydania.utils.InsightUtils;
import com.google.android.flexbox.FlexboxLayout;

public class BinaryImageInsView extends BaseInsView {
    public ViewGroup rootView;
    public FlexboxLayout flexContainer;
    /**
     * Diameter in pixels for a circle percent of 1; adjustLayoutScale may lower it, but never
     * below minCircleSize.
     */
    public float maxCircleSize;
    /**
     * Starting diameter from which each 5% shrink step in adjustLayoutScale is computed.
     */
    public float baseCircleSize;
    /**
     * 4dp, matching the margin on each side of every item, so each item takes circleSize + 2 *
     * circleSpacing.
     */
    public float circleSpacing;
    public int containerWidth;
    public int containerHeight;
    public int minCircleSize;

    public BinaryImageInsView(Context context, BinaryImageInsight imageInsight) {
        super(context, imageInsight, GRAPH_WITHOUT_TYPE);
    }

    @Override
    public void init(BaseInsight insight, int graphType) {
        // The callback runs on the main thread once inflation ends, so rootView and flexContainer
        // stay null until then and setData must not be called earlier.
        new AsyncLayoutInflater(getContext())
                .inflate(R.layout.view_insight_flex_box, null, (view, resid, parent) -> {
                    rootView = (ViewGroup) view;
                    flexContainer = rootView.findViewById(R.id.flex_container);
                    addView(rootView);
                    setData(insight, graphType);
                });
    }

    public void setData(BaseInsight insight, int graphType) {
        BinaryImageInsight binaryImageInsight = (BinaryImageInsight) insight;
        // Clears the items from any earlier call so a rebuild does not duplicate circles.
        flexContainer.removeAllViews();
        TextView tvWeeksRange = rootView.findViewById(R.id.weeks_range);
        setWeeksTextLeftMargin(tvWeeksRange);
        setWeeksRangeLabel(tvWeeksRange, binaryImageInsight.getWeeksRange());
        containerHeight = graphContainerSize.getHeight();
        containerWidth = graphContainerSize.getWidth();
        minCircleSize = (int) getResources().getDimension(R.dimen.base_30dp);
        circleSpacing = getResources().getDimension(R.dimen.base_4dp);

        // Both sizes become the smaller one: a 300x200 area becomes 200x200 with a 200px maximum
        // circle.
        if (containerHeight < containerWidth) {
            containerWidth = containerHeight;
            maxCircleSize = containerHeight;
            baseCircleSize = containerHeight;
        } else {
            containerHeight = containerWidth;
            maxCircleSize = containerWidth;
            baseCircleSize = containerWidth;
        }
        // A single statement is capped at two thirds of the side, for example 200 / 1.5 ≈ 133px,
        // so it does not fill the whole square.
        if (binaryImageInsight.getStatementsData().size() == 1) {
            maxCircleSize = containerWidth / 1.5f;
            baseCircleSize = containerWidth / 1.5f;
        }
        // Passed by value, so the increments inside adjustLayoutScale do not change this local;
        // only maxCircleSize carries the result back.
        int scaleMultiplier = 0;
        adjustLayoutScale(binaryImageInsight, scaleMultiplier);

        for (BinaryImageData statement : binaryImageInsight.getStatementsData()) {
            LinearLayout itemContainer = new LinearLayout(getContext());
            FlexboxLayout.LayoutParams itemContaierParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemContaierParams.setMargins((int) getResources().getDimension(R.dimen.base_4dp),
                    (int) getResources().getDimension(R.dimen.base_4dp),
                    (int) getResources().getDimension(R.dimen.base_4dp),
                    (int) getResources().getDimension(R.dimen.base_4dp));
            itemContainer.setOrientation(LinearLayout.VERTICAL);
            itemContainer.setLayoutParams(itemContaierParams);

            FrameLayout frameLayoutContainer = new FrameLayout(getContext());
            LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayoutContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.top_circle_item_bg));
            itemContainer.addView(frameLayoutContainer);
            frameLayoutContainer.setLayoutParams(frameLayoutParams);

            ImageView imageView = new ImageView(getContext());
            FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageViewParams.gravity = Gravity.CENTER;
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frameLayoutContainer.addView(imageView);
            imageView.setLayoutParams(imageViewParams);

            TextView textNumber = new TextView(getContext());
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.base_15dp));
            textViewParams.gravity = Gravity.CENTER;
            textNumber.setGravity(Gravity.CENTER);
            textNumber.setMaxLines(1);
            textNumber.setTextColor(getResources().getColor(R.color.white));
            itemContainer.addView(textNumber);
            textNumber.setLayoutParams(textViewParams);
            // The number label is hidden and gets no text here.
            textNumber.setVisibility(View.GONE);

            loadCircleImageWithError(statement.getImageUrl(), imageView);
            float circlePercent = statement.getCirclePercent();
            // Linear between minCircleSize and maxCircleSize: with 30px and 200px, a percent of
            // 0.5 gives 115px.
            float circleSize = minCircleSize + (maxCircleSize - minCircleSize) * circlePercent;
            LinearLayout.LayoutParams frameLP = (LinearLayout.LayoutParams) frameLayoutContainer.getLayoutParams();
            // The frame is made square so the circle-cropped image fits it.
            frameLP.height = frameLP.width = (int) circleSize;
            frameLayoutContainer.setLayoutParams(frameLP);

            // Three lines, each a percentage from InsightUtils.roundFloat of the fraction times
            // 100, followed by its label.
            String popupText = InsightUtils.roundFloat(statement.getYesPercent() * 100) + "% " + binaryImageInsight.getYesLabel() + "\n" +
                    InsightUtils.roundFloat(statement.getNotSurePercent() * 100) + "% " + binaryImageInsight.getNotSureLabel() + "\n" +
                    InsightUtils.roundFloat(statement.getNoPercent() * 100) + "% " + binaryImageInsight.getNoLabel();

            // Position 1 centers the popup above the tapped item.
            setPopupClickListener(itemContainer, popupText, 1, null);

            flexContainer.addView(itemContainer);
        }
    }

    // Shrinks the maximum circle size until all lines fit into the container height
    public final void adjustLayoutScale(BinaryImageInsight binaryImageInsight, int scaleMultiplier) {
        // Each pass simulates filling rows of length containerHeight. Items accumulate in
        // lineSize; when one would overflow, the tallest item of the finished row, tracked in
        // lastInLine, is added to allLines and the item starts the next row.
        float lineSize = 0;
        float lastInLine = 0;
        float allLines = 0;
        // An empty statement list leaves allLines at 0, so a single pass ends the loop.
        do {
            allLines = 0;
            lineSize = 0;
            lastInLine = 0;
            int index = 1;
            for (BinaryImageData statement : binaryImageInsight.getStatementsData()) {
                float circlePercent = statement.getCirclePercent();
                float circleSize = minCircleSize + (maxCircleSize - minCircleSize) * circlePercent;
                float itemSize = circleSize + circleSpacing * 2;
                // An item exactly as large as the container counts as a full row by itself.
                if (itemSize == containerHeight) {
                    allLines = allLines + itemSize;
                    lineSize = 0;
                } else {
                    lineSize = lineSize + itemSize;
                    if (lineSize > containerHeight) {
                        // If the overflowing item is the last one, its own row is added together
                        // with the previous row's height.
                        if (index == binaryImageInsight.getStatementsData().size()) {
                            lastInLine = lastInLine + itemSize;
                        }
                        allLines = allLines + lastInLine;
                        lineSize = itemSize;
                        lastInLine = lineSize;
                    } else {
                        if (itemSize > lastInLine) {
                            lastInLine = itemSize;
                        }
                        // The last item closes the open row by adding the row's tallest item.
                        if (index == binaryImageInsight.getStatementsData().size()) {
                            if (lastInLine != 0) {
                                allLines = allLines + lastInLine;
                            }
                        }
                    }
                }
                index++;
            }
            // Each retry sets the maximum to base × (1 − 0.05k): with a base of 200, k = 1 gives
            // 190 and k = 2 gives 180; from k = 20 on it is clamped to minCircleSize.
            if (allLines > containerHeight) {
                // Once the maximum reaches the minimum, further shrinking cannot help, so the loop
                // stops even if rows still overflow; this also keeps the loop finite.
                if (maxCircleSize <= minCircleSize) {
                    break;
                }
                scaleMultiplier++;
                maxCircleSize = Math.max(minCircleSize, (float) (baseCircleSize * (1 - scaleMultiplier * 0.05)));
            }

        } while (allLines > containerHeight);

    }
}
