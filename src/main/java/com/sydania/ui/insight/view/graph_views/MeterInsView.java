/*
 * Renders a meter insight as a vertical list of semicircular gauges, one row per week or one row
 * per plotted series. init inflates the scroll container asynchronously, and only in its callback
 * stores rootView and weeksContainer and then calls setData, so setData depends on those fields
 * being set first. setData sizes each row from the inherited graphContainerSize. It draws each
 * value as a narrow rotated bar (a "leaf") over a SemiCircleDrawable and stacks a text label for
 * each value beneath. wrapText breaks the min and max labels into lines, and its result is written
 * back into the MeterInsight model.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.AsyncLayoutInflater;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.MeterInsight;
import com.sydania.model.insight.MeterWeekModel;
import com.sydania.ui.view.SemiCircleDrawable;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.InsightConstants;
import com.jalnorio.frankly.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MeterInsView extends BaseInsView {

    /**
     * Assigned only in init's async inflate callback and null until it runs; setData reads both,
     * and the average branch reads rootView for the popup container.
     */
    public ViewGroup rootView;
    /**
     * Parent of every gauge row; setData empties it before adding rows.
     */
    public ViewGroup weeksContainer;

    public MeterInsView(Context context, MeterInsight data, int graphType) {
        super(context, data, graphType);
    }

    /**
     * Clamps an average to the range [0, 1] through Entry.setValue, so the rotation, colour and
     * popup steps that read the entry afterwards see the clamped number. For example, 1.3 becomes
     * 1 and -0.2 becomes 0.
     */
    private void setMinMaxValue(Map.Entry<String, Float> pair) {
        if (pair.getValue() < 0) {
            pair.setValue((float) 0);
        }
        if (pair.getValue() > 1) {
            pair.setValue((float) 1);
        }
    }

    @Override
    public void init(BaseInsight data, int graphType) {
        // The inflated layout arrives later in the callback below, so no child view of this class
        // exists until that callback has run.
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(getContext());
        inflater.inflate(R.layout.view_insight_vertical_scroll_container, null, (view, i, viewGroup) -> {
            rootView = ((ViewGroup) view);
            weeksContainer = rootView.findViewById(R.id.vertical_container);
            // The root is attached before setData runs, because setData looks up the popup
            // container through rootView.
            addView(rootView);
            setTouchListenerToScrollingContainer(weeksContainer);
            setVerticalScrollListener(rootView.findViewById(R.id.vertical_container_scroll_view),
                    rootView.findViewById(R.id.shadow_top), rootView.findViewById(R.id.shadow_bottom));
            // Called last because it needs rootView and weeksContainer, which are assigned above.
            setData(data, graphType);
        });
    }

    /**
     * A graphType of GRAPH_TYPE_AVERAGE draws one meter per week with colour-blended leaves. Any
     * other value draws one meter per plot entry of each week. Existing week views are removed
     * first, so calling this again rebuilds the list instead of appending to it.
     */
    public void setData(BaseInsight data, int graphType) {
        // Unchecked cast, so data must be a MeterInsight or this throws ClassCastException.
        MeterInsight meterInsight = (MeterInsight) data;
        weeksContainer.removeAllViews();
        ViewGroup mainWeekContainer, bgView, leafContainer, leafValueContainer;

        ImageView  minImage, maxImage;
        TextView weekTitle, minLabel, maxLabel;
        LinearLayout.LayoutParams leafContainerParams;

        // The gauge box is the container width less base_84dp, and its height is half that width,
        // which is the bounding box of a half circle. For example, a 600px width with an 84px
        // inset gives a 516 x 258 box.
        float statisticContainerWidth = graphContainerSize.getWidth()  - getResources().getDimension(R.dimen.base_84dp);
        float statisticContainerHeight =  statisticContainerWidth / 2;

        if (graphType == InsightConstants.GRAPH_TYPE_AVERAGE) {  // simple
            for (MeterWeekModel week : meterInsight.getWeeksData()) {
                mainWeekContainer = ((ViewGroup) inflater.inflate(R.layout.view_insight_meter_item, weeksContainer, false));

                // set week title
                weekTitle = mainWeekContainer.findViewById(R.id.meter_item_week_title);
                setWeeksTextLeftMargin(weekTitle);
                setWeekLabel(weekTitle, week.getWeek());

                // set min & max images
                minImage = mainWeekContainer.findViewById(R.id.x_min_image_icon);
                minLabel = mainWeekContainer.findViewById(R.id.x_min_label);
                maxImage = mainWeekContainer.findViewById(R.id.x_max_image_icon);
                maxLabel = mainWeekContainer.findViewById(R.id.x_max_label);
                loadCircleImageFromUrl(meterInsight.getMinImage(), minImage);
                loadCircleImageFromUrl(meterInsight.getMaxImage(), maxImage);

                //  set min & max labels
                if (meterInsight.getMinLabel().length() > 25 || meterInsight.getMaxLabel().length() > 25){
                    //  => smaller font
                    minLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_6dp));
                    // Both labels get the same size, chosen by the longer of the two: over 25
                    // characters uses base_6dp, over 15 uses base_8dp, and otherwise the layout's
                    // own size is kept.
                    maxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_6dp));
                } else if (meterInsight.getMinLabel  ().length() > 15 || meterInsight.getMaxLabel().length() > 15){
                    //  => smaller font
                    minLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
                    maxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
                }

                // The wrapped text is stored back in meterInsight, so each later row starts from
                // already wrapped text. Because wrapText splits on any whitespace, an inserted
                // newline counts as a word break and the lines are rebuilt rather than stacked.
                meterInsight.setMinLabel(wrapText(minLabel, meterInsight.getMinLabel()));
                meterInsight.setMaxLabel(wrapText(maxLabel, meterInsight.getMaxLabel()));

                minLabel.setText(meterInsight.getMinLabel());
                maxLabel.setText(meterInsight.getMaxLabel());

                // set leaves container
                leafContainer = mainWeekContainer.findViewById(R.id.meter_item_leafs_container);
                bgView = mainWeekContainer.findViewById(R.id.meter_item_leafs_container_bg);
                leafValueContainer = mainWeekContainer.findViewById(R.id.meter_item_leafs_values_container);
                leafContainerParams = (LinearLayout.LayoutParams) leafContainer.getLayoutParams();
                // The leaf container takes the full gauge box, and its params are cast to
                // LinearLayout's, as the layout's parent type requires.
                leafContainerParams.width = (int) statisticContainerWidth;
                leafContainerParams.height = (int) statisticContainerHeight;
                leafContainer.setLayoutParams(leafContainerParams);
                FrameLayout.LayoutParams bgParam = (FrameLayout.LayoutParams) bgView.getLayoutParams();
                // The semicircle background is base_20dp narrower than the leaf box but keeps the
                // full height.
                bgParam.width = (int) (statisticContainerWidth - getResources().getDimension(R.dimen.base_20dp));
                bgParam.height = (int) statisticContainerHeight;
                bgView.setLayoutParams(bgParam);
                bgView.setBackground(new SemiCircleDrawable());

                // generate leaves
                for (Map.Entry<String, Float> pair : week.getAverageValues().entrySet()) {
                    //  set leaves
                    View leaf = new View(getContext());
                    // Each leaf is a base_10dp-wide bar as tall as the box height, which is the
                    // semicircle's radius.
                    ViewGroup.LayoutParams leafParam = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.base_10dp), (int) statisticContainerHeight);
                    leaf.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_insight_corner_bg));
                    leaf.setLayoutParams(leafParam);
                    // The pivot sits base_5dp in from the left and base_5dp above the bottom, so
                    // rotation swings the bar about a point near its base rather than about its
                    // middle.
                    leaf.setPivotY(statisticContainerHeight - getResources().getDimension(R.dimen.base_5dp));
                    leaf.setPivotX(getResources().getDimension(R.dimen.base_5dp));

                    // Must run before the rotation, colour and popup lines below, all of which
                    // expect a value in [0, 1].
                    setMinMaxValue(pair);
                    // Maps 0..1 to -90..+90 degrees, which is 180 * v - 90. For v = 0.75 the leaf
                    // turns 45 degrees, and for v = 0.5 it stays upright.
                    leaf.setRotation((float) (90 * (pair.getValue() - 0.5) / (1 - 0.5)));
                    // The x offset is the box height (half the box width) minus base_5dp, which
                    // puts the pivot at the box's horizontal middle. With a 258px-high box and
                    // base_5dp as 5px, x = 253.
                    leaf.setX(statisticContainerHeight - getResources().getDimension(R.dimen.base_5dp));

                    // mutate() gives this leaf its own drawable state, so setting its colour
                    // leaves other drawables loaded from the same resource unchanged.
                    GradientDrawable backgroundDrawable = (GradientDrawable) leaf.getBackground().mutate();
                    // The clamped value is the blend ratio between the parsed max and min colours,
                    // so each leaf's colour follows its position on the gauge.
                    int color = Util.blendColor(ColorUtils.parseColor(meterInsight.getMaxColor()),
                            ColorUtils.parseColor(meterInsight.getMinColor()),
                            pair.getValue());
                    backgroundDrawable.setColor(color);

                    leafContainer.addView(leaf);

                    // set values
                    TextView valueLabel = new TextView(getContext());

                    // params
                    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each value label is a full-width row with side margins, added to
                    // leafValueContainer in the same order as the leaves.
                    labelParams.bottomMargin = (int) getResources().getDimension(R.dimen.element_margin);
                    labelParams.leftMargin = (int) getResources().getDimension(R.dimen.base_10dp);
                    labelParams.rightMargin = (int) getResources().getDimension(R.dimen.base_10dp);

                    // styling
                    valueLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_insight_corner_bg));
                    valueLabel.setGravity(Gravity.CENTER);
                    valueLabel.setMaxLines(1);
                    valueLabel.setPaddingRelative((int) getResources().getDimension(R.dimen.base_2dp), 0, 0, 0);
                    valueLabel.setTextColor(getResources().getColor(R.color.white));
                    setTextSizeSmaller(valueLabel);
                    valueLabel.setLayoutParams(labelParams);

                    ((GradientDrawable) leaf.getBackground()).setColor(color);
                    // The label shows the map key; the numeric value appears only in the popup.
                    valueLabel.setText(pair.getKey());
                    leafValueContainer.addView(valueLabel);

                    //  set Popup Text
                    int index = Math.round(pair.getValue() * 100);
                    setPopupClickListener(leaf, String.valueOf(index), 9, rootView.findViewById(R.id.scroll_relative_container));
                }
                // The row is attached only after all of its leaves and labels are built.
                weeksContainer.addView(mainWeekContainer);
            }
        } else {  // complex
            for (MeterWeekModel week : meterInsight.getWeeksData()) {
                // Counts plot series within one week, so only the first row shows the week title
                // and later rows hide it with GONE, grouping them under one heading.
                int index = 1;
                // Each plot entry becomes its own gauge row, with one leaf for each value in the
                // entry's list.
                for (Map.Entry<String, List<Float>> pair : week.getPlotValues().entrySet()) {
                    mainWeekContainer = ((ViewGroup) inflater.inflate(R.layout.view_insight_meter_item, weeksContainer, false));
                    // set week titles
                    weekTitle = mainWeekContainer.findViewById(R.id.meter_item_week_title);
                    setWeeksTextLeftMargin(weekTitle);
                    if (index == 1) {
                        setWeekLabel(weekTitle, week.getWeek());
                    } else {
                        weekTitle.setVisibility(View.GONE);
                    }
                    // set min & max images
                    minImage = mainWeekContainer.findViewById(R.id.x_min_image_icon);
                    minLabel = mainWeekContainer.findViewById(R.id.x_min_label);
                    maxImage = mainWeekContainer.findViewById(R.id.x_max_image_icon);
                    maxLabel = mainWeekContainer.findViewById(R.id.x_max_label);
                    loadCircleImageFromUrl(meterInsight.getMinImage(), minImage);
                    loadCircleImageFromUrl(meterInsight.getMaxImage(), maxImage);

                    // set min & max labels
                    if (meterInsight.getMinLabel().length() > 25 || meterInsight.getMaxLabel().length() > 25){
                        //  => smaller font
                        minLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_6dp));
                        maxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_6dp));
                    } else if (meterInsight.getMinLabel  ().length() > 15 || meterInsight.getMaxLabel().length() > 15){
                        //  => smaller font
                        minLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
                        maxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.base_8dp));
                    }

                    meterInsight.setMinLabel(wrapText(minLabel, meterInsight.getMinLabel()));
                    meterInsight.setMaxLabel(wrapText(maxLabel, meterInsight.getMaxLabel()));

                    minLabel.setText(meterInsight.getMinLabel());
                    maxLabel.setText(meterInsight.getMaxLabel());

                    // set leaves containers
                    leafContainer = mainWeekContainer.findViewById(R.id.meter_item_leafs_container);
                    bgView = mainWeekContainer.findViewById(R.id.meter_item_leafs_container_bg);
                    leafValueContainer = mainWeekContainer.findViewById(R.id.meter_item_leafs_values_container);
                    leafContainerParams = (LinearLayout.LayoutParams) leafContainer.getLayoutParams();
                    leafContainerParams.width = (int) statisticContainerWidth;
                    leafContainerParams.height = (int) statisticContainerHeight;
                    leafContainer.setLayoutParams(leafContainerParams);
                    FrameLayout.LayoutParams bgParam = (FrameLayout.LayoutParams) bgView.getLayoutParams();
                    bgParam.width = (int) (statisticContainerWidth - getResources().getDimension(R.dimen.base_20dp));
                    bgParam.height = (int) statisticContainerHeight;
                    bgView.setLayoutParams(bgParam);
                    bgView.setBackground(new SemiCircleDrawable());

                    for (Float value : pair.getValue()) {
                        View leaf = new View(getContext());
                        ViewGroup.LayoutParams leafParam = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.base_10dp), (int) statisticContainerHeight);
                        leaf.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_insight_corner_bg));
                        leaf.setLayoutParams(leafParam);
                        leaf.setPivotY(statisticContainerHeight - getResources().getDimension(R.dimen.base_5dp));
                        leaf.setPivotX(getResources().getDimension(R.dimen.base_5dp));

                        // Clamps the loop variable only, so the Float values stored in the model's
                        // list keep their raw numbers.
                        if (value < 0) {
                            value = 0f;
                        }
                        if (value > 1) {
                            value = 1f;
                        }
                        // Uses the same mapping as the average branch, 180 * v - 90 degrees.
                        leaf.setRotation((float) (90 * (value - 0.5) / (1 - 0.5)));
                        leaf.setX(statisticContainerHeight - getResources().getDimension(R.dimen.base_5dp));

                        GradientDrawable backgroundDrawable = (GradientDrawable) leaf.getBackground().mutate();
                        // The blend ratio here is a fixed 0.5 rather than the value.
                        int color = Util.blendColor(ColorUtils.parseColor(meterInsight.getMaxColor()),
                                ColorUtils.parseColor(meterInsight.getMinColor()),
                                0.5f);
                        backgroundDrawable.setColor(color);

                        leafContainer.addView(leaf);

                        // set values
                        TextView valueLabel = new TextView(getContext());

                        // params
                        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        labelParams.bottomMargin = (int) getResources().getDimension(R.dimen.element_margin);
                        labelParams.leftMargin = (int) getResources().getDimension(R.dimen.base_10dp);
                        labelParams.rightMargin = (int) getResources().getDimension(R.dimen.base_10dp);

                        // styling
                        valueLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_insight_corner_bg));
                        valueLabel.setGravity(Gravity.CENTER);
                        valueLabel.setMaxLines(1);
                        valueLabel.setPaddingRelative((int) getResources().getDimension(R.dimen.base_2dp), 0, 0, 0);
                        valueLabel.setTextColor(getResources().getColor(R.color.white));
                        setTextSizeSmaller(valueLabel);
                        valueLabel.setLayoutParams(labelParams);

                        ((GradientDrawable) leaf.getBackground()).setColor(getResources().getColor(R.color.half_transparent_white));
                        // Every label in this row repeats the entry key, once per value.
                        valueLabel.setText(pair.getKey());
                        leafValueContainer.addView(valueLabel);
                    }
                    weeksContainer.addView(mainWeekContainer);
                    index++;
                }
            }
        }
    }

    /**
     * Inserts line breaks so each line measures at most base_18dp with the view's paint, breaking
     * only at whitespace. It adds words until the joined line overflows, leaving i at the
     * overflowing word. A break is made only when i > 1, meaning at least two words fit; those
     * words form the first line and the rest are wrapped recursively. If the first word alone, or
     * the first two together, overflow, the text is returned unchanged. Example: if "low energy"
     * fits but "low energy level" does not, "low energy level here" becomes "low energy", a
     * newline, and the wrap of "level here".
     */
    public final String wrapText(TextView view, String text) {
        String resultText = text;
        // Measurement uses the view's current paint, so the text size must already be set, as
        // setData does before calling this.
        Paint textPaint = view.getPaint();
        int maxSize = (int) getResources().getDimension(R.dimen.base_18dp);
        float size = textPaint.measureText(text);
        if (size > maxSize) {
            // Splits at every single whitespace character, and the pieces are rejoined with single
            // spaces.
            List<String> words = Arrays.asList(text.split("\\s"));
            List<String> testList = new ArrayList<>();
            int i = 0;
            for (; i < words.size(); i++) {
                testList.add(words.get(i));
                if (textPaint.measureText(TextUtils.join(" ", testList)) > maxSize) {
                    break;
                }
            }
            if (i > 1) {
                // Drops the overflowing word; i still points at it, so the second loop starts the
                // remainder from that word.
                testList.remove(testList.size() - 1);
                String firstPart = TextUtils.join(" ", testList);
                testList.clear();
                for (; i < words.size(); i++) {
                    testList.add(words.get(i));
                }
                resultText = firstPart + "\n" + wrapText(view, TextUtils.join(" ", testList));
            }
        }
        return resultText;
    }

}
