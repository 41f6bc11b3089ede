/*
 * Shows one titled block per statement of an AreaLabelImageInsight, each a centred, wrapping row
 * of circular images whose diameter grows with the statement's value and whose tap popup shows
 * that value as a percentage. init only starts an async inflation of the scroll container;
 * rootView and statementsContainer come in through the static assign methods, and setData needs
 * both before it runs. setData squares the drawing area and seeds the diameter fields. For each
 * statement, fitCircles then shrinks maxDiameter until that statement's rows fit, and the circles
 * are built from the resulting maxDiameter.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.AreaLabelImageData;
import com.sydania.model.insight.AreaLabelImageInsight;
import com.sydania.model.insight.BaseInsight;
import com.sydania.utils.Tuple;
import com.google.android.flexbox.AlignContent;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import unnamed.AreaLabelImageInflateListener;

public class AreaLabelImageInsView extends BaseInsView {

    /**
     * All sizes are in pixels and are recomputed by each setData call; minDiameter is the size a
     * circle gets for a value of 0.
     */
    public int minDiameter;
    public int availableHeight;
    public int availableWidth;
    /**
     * baseDiameter is the unshrunk maximum that fitCircles scales down from; maxDiameter is the
     * current size for a value of 1, and the shrunk value carries over to the next statement.
     */
    public float baseDiameter;
    public float maxDiameter;
    /**
     * Counted twice in each circle's footprint, matching the 4dp left and right margins given to
     * every circle frame.
     */
    public float gap;
    
    /**
     * Both stay null until assigned through the static assign methods, and setData dereferences
     * them without a check.
     */
    public ViewGroup rootView;
    public ViewGroup statementsContainer;

    public AreaLabelImageInsView(Context context, AreaLabelImageInsight insight) {
        super(context, insight, -1);
    }

    public static ViewGroup rootViewOf(AreaLabelImageInsView view) {
        return view.rootView;
    }

    public static ViewGroup statementsContainerOf(AreaLabelImageInsView view) {
        return view.statementsContainer;
    }

    @Override
    public void init(BaseInsight insight, int index) {
        // Inflation runs off the UI thread, so nothing is bound when init returns; this view, the
        // insight and the index go to the listener for use once inflation completes.
        new AsyncLayoutInflater(getContext()).inflate(R.layout.view_insight_vertical_scroll_container, null, new AreaLabelImageInflateListener(this, insight, index));
    }

    public void setData(BaseInsight insight, int index) {

        AreaLabelImageInsight areaLabelImageInsight = (AreaLabelImageInsight) insight;
        // Drops blocks from an earlier bind so repeated calls don't stack duplicate rows.
        statementsContainer.removeAllViews();

        TextView weeksRangeView = rootView.findViewById(R.id.weeks_range);
        setWeeksTextLeftMargin(weeksRangeView);
        weeksRangeView.setVisibility(VISIBLE);
        setWeeksRangeLabel(weeksRangeView, areaLabelImageInsight.getWeeksRange());

        minDiameter = (int) getResources().getDimension(R.dimen.base_20dp);
        // A 40dp inset is taken off both the height and the width of the graph area.
        availableHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_40dp));
        availableWidth = (int) (graphContainerSize.getWidth() - getResources().getDimension(R.dimen.base_40dp));
        gap = getResources().getDimension(R.dimen.base_4dp);


        // Squares the area to its smaller side: 600×900 px after the inset gives 600 for both
        // sides and both diameters, so fitCircles can use availableHeight as the row width too.
        if (availableHeight < availableWidth) {
            availableWidth = availableHeight;
            maxDiameter = availableHeight;
            baseDiameter = availableHeight;
        } else {
            availableHeight = availableWidth;
            maxDiameter = availableWidth;
            baseDiameter = availableWidth;
        }

        // A single statement caps its circles at two thirds of the side, e.g. 600 px becomes 400.
        if (areaLabelImageInsight.getStatementsData().size() == 1) {
            maxDiameter = availableWidth / 1.5f;
            baseDiameter = availableWidth / 1.5f;
        }

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.avenir_medium);

        for (int x = 0; x < areaLabelImageInsight.getStatementsData().size(); x++) {
            //Title
            LinearLayout linearLayout = new LinearLayout(getContext());
            ViewGroup.LayoutParams viewRowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(viewRowParams);

            TextView text = new TextView(getContext());
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            text.setPadding((int) getResources().getDimension(R.dimen.base_4dp), 0, 0, 0);
            text.setTextColor(getResources().getColor(R.color.white));
            setTextSizeNormal(text);

            linearLayout.addView(text);
            text.setLayoutParams(viewParams);

            FlexboxLayout circleLayout = new FlexboxLayout(getContext());
            LinearLayout.LayoutParams flexParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flexParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.double_element_margin));
            circleLayout.setAlignContent(AlignContent.CENTER);
            circleLayout.setAlignItems(AlignItems.CENTER);
            circleLayout.setFlexDirection(FlexDirection.ROW);
            circleLayout.setFlexWrap(FlexWrap.WRAP);
            circleLayout.setJustifyContent(JustifyContent.CENTER);
            linearLayout.addView(circleLayout);
            circleLayout.setLayoutParams(flexParams);

            // The sizing pass must run before the circles below are built, because each diameter
            // reads the maxDiameter left by it; the step count restarts at 0 for every statement.
            fitCircles(areaLabelImageInsight.getStatementsData().get(x), 1f, 0);
            text.setText(areaLabelImageInsight.getStatementsData().get(x).getTitle());
            text.setTypeface(typeface);
            //circles generation
            for (Tuple<String, Float> roundVal : areaLabelImageInsight.getStatementsData().get(x).getStatementValues()) {
                // Percentage text for the popup, e.g. a value of 0.473 rounds to 47%.
                float value = 100 * (roundVal.second / 1f);
                // Linear interpolation: with a 20 px minimum, a 400 px maximum and a value of
                // 0.25, the diameter is 20 + 380 × 0.25 = 115 px, truncated to an int.
                int dp = (int) (minDiameter + (maxDiameter - minDiameter) * (roundVal.second / 1f));

                FrameLayout frameLayout = new FrameLayout(getContext());
                FlexboxLayout.LayoutParams frameLayoutParams = new FlexboxLayout.LayoutParams(dp, dp);
                frameLayoutParams.leftMargin = (int) getResources().getDimension(R.dimen.base_4dp);
                frameLayoutParams.rightMargin = (int) getResources().getDimension(R.dimen.base_4dp);
                frameLayout.setLayoutParams(frameLayoutParams);


                ImageView imageView = new ImageView(getContext());
                FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The white circle drawable is set before the image reference is handed to
                // loadCircleImageWithError.
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.white_circle_bg));
                frameLayout.addView(imageView);
                imageView.setLayoutParams(imageLayoutParams);
                loadCircleImageWithError(roundVal.first, imageView);
                setPopupClickListener(frameLayout, String.valueOf(Math.round(value)) + "%", 1, rootView.findViewById(
                        R.id.scroll_relative_container));


                // FlexboxLayout wraps the frames into centred rows, matching the row packing that
                // fitCircles simulates.
                circleLayout.addView(frameLayout);
            }

            statementsContainer.addView(linearLayout);

        }
    }

    public static ViewGroup assignRootView(AreaLabelImageInsView view, ViewGroup rootView) {
        view.rootView = rootView;
        return rootView;
    }

    public static ViewGroup assignStatementsContainer(AreaLabelImageInsView view, ViewGroup statementsContainer) {
        view.statementsContainer = statementsContainer;
        return statementsContainer;
    }

    /**
     * Simulates packing the circles into rows as wide as availableHeight and sums the row heights.
     * While the total exceeds availableHeight, it lowers maxDiameter and measures again.
     */
    public final void fitCircles(AreaLabelImageData areaLabelImageData, float fitRatio, int step) {
        float availablePart = 0;
        float rowHeight = 0;
        float calculatedHeight;
        do {
            int i = 1;
            calculatedHeight = 0;
            availablePart = 0;
            rowHeight = 0;
            for (Tuple<String, Float> roundVal : areaLabelImageData.getStatementValues()) {
                // Footprint includes both margins; fitRatio divides every value, so 1 leaves the
                // values unchanged.
                float dp = minDiameter + (maxDiameter - minDiameter) * (roundVal.second / fitRatio) + gap * 2;

                // A circle exactly as wide as the row counts as a row of its own, and the running
                // width restarts.
                if (dp == availableHeight) { //if current circle fills whole row
                    calculatedHeight += dp;
                    availablePart = 0;
                } else {
                    availablePart += dp;

                    // Overflow closes the current row, adds its height and starts a new row
                    // holding only this circle.
                    if (availablePart > availableHeight) { //if does not fit into current row
                        // When the overflowing circle is the last one, its height is added now,
                        // since no later circle will close its row.
                        if (i == areaLabelImageData.getStatementValues().size()) {
                            rowHeight += dp;
                        }
                        calculatedHeight += rowHeight;
                        availablePart = dp;
                        rowHeight = availablePart;
                    } else {
                        if (dp > rowHeight) {
                            rowHeight = dp;
                        }
                        // The last circle that fits closes its row. The rowHeight check skips
                        // adding a zero height.
                        if (i == areaLabelImageData.getStatementValues().size() && rowHeight != 0) {
                            calculatedHeight += rowHeight;
                        }
                    }
                }
                i++;
            }

            if (calculatedHeight > availableHeight) { //if rows does not fit into current available height of view
                // Stops once circles are already at minimum size, so the loop ends even when the
                // rows can never fit.
                if (maxDiameter <= minDiameter) {
                    break;
                }
                // Each step takes 5% of baseDiameter off, never going below minDiameter: a base of
                // 400 px gives 380, 360, 340 and so on until the rows fit.
                step++;
                //shrink the max diameter of circle by 5% of the initial one per step
                maxDiameter = Math.max(minDiameter, (float) (baseDiameter * (1 - 0.05 * step)));
            }

        } while (calculatedHeight > availableHeight);
    }
}
