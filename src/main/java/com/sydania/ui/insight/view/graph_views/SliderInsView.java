/*
 * Builds a chart of answer bubbles for each statement on a horizontal slider track. init inflates
 * the layout asynchronously, caches the row container and the three end labels, sets up scrolling
 * and edge shadows, and then calls setData, which needs those cached views. For each statement,
 * setData builds a row of rounded caps, a translucent bar, two stretched triangle images and a
 * bubble area. It then places bubbles by value: x follows the value across the track and size
 * grows with distance from the middle. addBubble creates each bubble, optionally labelled and
 * tappable.
 */
package com.sydania.ui.insight.view.graph_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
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
import com.sydania.model.insight.SliderInsight;
import com.sydania.model.insight.StatementWithWeeksData;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.ui.view.SemiCircleDrawable;
import com.sydania.utils.InsightConstants;
import com.sydania.utils.InsightUtils;
import com.sydania.utils.Tuple;

import java.util.List;

public class SliderInsView extends BaseInsIncrementView {

    public SliderInsView(Context context, SliderInsight response, int graphType) {
        super(context, response, graphType);
    }

    public ViewGroup rootView;
    public ViewGroup verticalContainer;
    public ViewGroup scrollContainer;
    public TextView noLabel;
    public TextView yesLabel;
    public TextView notSureLabel;
    public float chartWidth;

    @Override
    public void init(BaseInsight response, int graphType) {
        AsyncLayoutInflater layoutInflater = new AsyncLayoutInflater(getContext());
        layoutInflater.inflate(R.layout.view_insight_slider, null, (view, resid, parent) -> {
            rootView = (ViewGroup) view;
            verticalContainer = rootView.findViewById(R.id.vertical_container);
            scrollContainer = rootView.findViewById(R.id.scroll_relative_container);

            noLabel = rootView.findViewById(R.id.slider_no_label);
            notSureLabel = rootView.findViewById(R.id.slider_not_sure_label);
            yesLabel = rootView.findViewById(R.id.slider_yes_label);

            addView(rootView);

            setTouchListenerToScrollingContainer(verticalContainer);

            InterceptingVerticalScrollView containerScrollView = rootView.findViewById(R.id.vertical_container_scroll_view);
            ImageView shadowTop = rootView.findViewById(R.id.shadow_top);
            ImageView shadowBottom = rootView.findViewById(R.id.shadow_bottom);

            setVerticalScrollListener(containerScrollView, shadowTop, shadowBottom);

            setData(response, graphType);
        });
    }

    @SuppressLint("ResourceType")
    public void setData(BaseInsight response, int graphType) {
        SliderInsight sliderInsight = (SliderInsight) response;

        // offset and scale are set before any bubble is built because addBubble reads them to map
        // a 0–1 value onto this range for the popup text.
        offset = sliderInsight.getMinIncrement();
        scale = sliderInsight.getMaxIncrement();

        // Rows from an earlier setData call are removed so they are not added twice.
        verticalContainer.removeAllViews();
        noLabel.setText(sliderInsight.getNoLabel());
        notSureLabel.setText(sliderInsight.getNotSureLabel());
        yesLabel.setText(sliderInsight.getYesLabel());

        float minBubbleSize = getResources().getDimension(R.dimen.base_25dp);
        float maxBubbleSize = getResources().getDimension(R.dimen.base_38dp);

        float smallBubbleSize = getResources().getDimension(R.dimen.base_4dp);

        float topMargin = getResources().getDimension(R.dimen.base_20dp);

        float scaleWidth = getResources().getDimension(R.dimen.base_40dp);
        float chartHalfWidth = (chartWidth - scaleWidth) * .5f;

        float delta = maxBubbleSize - minBubbleSize;
        // In the size formulas below, chartHalfWidth/.5 · |v−.5| · rate reduces to 2·|v−.5|·delta,
        // since rate is delta/chartHalfWidth. Size therefore depends only on v and the three
        // bubble dimensions, as long as chartHalfWidth is not zero. With min 25, max 38 and small
        // 4 px: v=.5 gives 21, v=.75 gives 27.5, and v=0 or 1 gives 34.
        float rate = delta / chartHalfWidth;

        // The x positions below spread values over this width minus scaleWidth.
        chartWidth = graphContainerSize.getWidth();

        for (StatementWithWeeksData statementData : sliderInsight.getStatementsWithWeeksData()) {
            RelativeLayout statementContainer = new RelativeLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            statementContainer.setLayoutParams(params);

            // Left rounded cap, 20×40dp; with no position rule it sits at the row's top-left.
            View circleLeft = new View(getContext());
            RelativeLayout.LayoutParams circleLeftParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_20dp), (int) getResources().getDimension(R.dimen.base_40dp));
            circleLeft.setBackground(new SemiCircleDrawable(getResources().getColor(R.color.half_transparent_black), SemiCircleDrawable.Direction.LEFT));
            // Fixed ids let sibling rules refer to these views; repeating them in every row works
            // because each RelativeLayout resolves rules only among its own children.
            circleLeft.setId(1002);
            statementContainer.addView(circleLeft);
            circleLeft.setLayoutParams(circleLeftParams);

            FrameLayout statementBackground = new FrameLayout(getContext());
            // The bar sits between the caps: it is aligned to the left cap's bottom and inset on
            // each side by the caps' 20dp width.
            RelativeLayout.LayoutParams rectangleBackgroundParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.base_25dp));
            statementBackground.setId(1000);
            rectangleBackgroundParams.addRule(RelativeLayout.ALIGN_BOTTOM, circleLeft.getId());
            rectangleBackgroundParams.leftMargin = (int) getResources().getDimension(R.dimen.base_20dp);
            rectangleBackgroundParams.rightMargin = (int) getResources().getDimension(R.dimen.base_20dp);
            statementBackground.setBackgroundColor(getResources().getColor(R.color.half_transparent_black));
            statementContainer.addView(statementBackground);
            statementBackground.setLayoutParams(rectangleBackgroundParams);

            // A strip just above the bar holds two triangle images, each with weight 1 of a sum of
            // 2 so they split its width evenly; FIT_XY stretches each image to fill its half.
            LinearLayout arrowsContainer = new LinearLayout(getContext());
            RelativeLayout.LayoutParams arrowsContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.base_15dp));
            arrowsContainerParams.addRule(RelativeLayout.ABOVE, statementBackground.getId());
            arrowsContainerParams.leftMargin = (int) getResources().getDimension(R.dimen.base_20dp);
            arrowsContainerParams.rightMargin = (int) getResources().getDimension(R.dimen.base_20dp);
            arrowsContainer.setOrientation(LinearLayout.HORIZONTAL);
            arrowsContainer.setWeightSum(2);
            statementContainer.addView(arrowsContainer);
            arrowsContainer.setLayoutParams(arrowsContainerParams);

            ImageView arrowLeft = new ImageView(getContext());
            LinearLayout.LayoutParams arrowLeftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

            arrowLeft.setScaleType(ImageView.ScaleType.FIT_XY);
            loadImageResource(R.drawable.left_slider_triangle, arrowLeft);
            arrowsContainer.addView(arrowLeft);
            arrowLeft.setLayoutParams(arrowLeftParams);

            ImageView arrowRight = new ImageView(getContext());
            LinearLayout.LayoutParams arrowRightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

            arrowRight.setScaleType(ImageView.ScaleType.FIT_XY);
            loadImageResource(R.drawable.right_slider_triangle, arrowRight);
            arrowsContainer.addView(arrowRight);
            arrowRight.setLayoutParams(arrowRightParams);

            // Right cap, pinned top-right; both the END and RIGHT rules are set so it stays
            // right-aligned whatever the layout direction.
            View circleRight = new View(getContext());
            RelativeLayout.LayoutParams circleRightParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_20dp), (int) getResources().getDimension(R.dimen.base_40dp));
            circleRightParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            circleRightParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            circleRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            circleRight.setBackground(new SemiCircleDrawable(getResources().getColor(R.color.half_transparent_black), SemiCircleDrawable.Direction.RIGHT));
            statementContainer.addView(circleRight);
            circleRight.setLayoutParams(circleRightParams);

            // Full-width 40dp area at the row's top that holds the bubbles; it is added after the
            // caps, bar and triangles, so bubbles draw above them.
            FrameLayout chartBackground = new FrameLayout(getContext());
            RelativeLayout.LayoutParams chartBackgroundParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.base_40dp));
            chartBackground.setId(1001);
            chartBackgroundParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            chartBackgroundParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            chartBackgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            chartBackground.setPadding(0, (int) getResources().getDimension(R.dimen.base_2dp), 0, (int) getResources().getDimension(R.dimen.base_2dp));
            statementContainer.addView(chartBackground);
            chartBackground.setLayoutParams(chartBackgroundParams);

            TextView statementTitle = new TextView(getContext());
            RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descriptionParams.addRule(RelativeLayout.BELOW, chartBackground.getId());
            descriptionParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            descriptionParams.topMargin = (int) getResources().getDimension(R.dimen.element_margin);
            descriptionParams.bottomMargin = (int) getResources().getDimension(R.dimen.quad_element_margin);
            statementTitle.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(statementTitle);
            statementTitle.setLayoutParams(descriptionParams);
            statementContainer.addView(statementTitle);

            statementTitle.setText(statementData.getStatementTitle());

            // GRAPH_TYPE_AVERAGE shows one labelled bubble per week's average, with rising opacity.
            // Any other graphType shows every plotted value as an unlabelled bubble at half opacity.
            if (graphType == InsightConstants.GRAPH_TYPE_AVERAGE) {
                // Grows by 1/n per week, so with 4 weeks the alphas are .25, .5, .75 and 1.
                float trendPosition = 0;
                for (Tuple<String, Float> point : statementData.getAvgWeeksValues()) {
                    float bubbleSize;
                    if (point.second < .5) {
                        bubbleSize = chartHalfWidth / .5f * (.5f - point.second) * rate + minBubbleSize - smallBubbleSize;
                    } else {
                        bubbleSize = chartHalfWidth / .5f * (point.second - .5f) * rate + minBubbleSize - smallBubbleSize;
                    }

                    // The bubble's centre lands at topMargin + v·(chartWidth − scaleWidth), and
                    // subtracting half the size gives its left edge. With chartWidth 340,
                    // scaleWidth 40 and topMargin 20: v=0 centres at 20, v=.5 at 170 and v=1 at
                    // 320.
                    float xPos = point.second * (chartWidth - scaleWidth) + topMargin - bubbleSize / 2;
                    trendPosition += 1f / statementData.getAvgWeeksValues().size();
                    addBubble(chartBackground, true, getWeekValue(point.first), xPos, bubbleSize, trendPosition, false, point.second);
                }
            } else {
                for (Tuple<String, List<Float>> point : statementData.getPlotWeeksValues()) {
                    for (Float xPercent : point.second) {
                        float bubbleSize;
                        if (xPercent < .5) {
                            bubbleSize = chartHalfWidth / .5f * (.5f - xPercent) * rate + minBubbleSize - smallBubbleSize;
                        } else {
                            bubbleSize = chartHalfWidth / .5f * (xPercent - .5f) * rate + minBubbleSize - smallBubbleSize;
                        }

                        // Each value of every week gets its own bubble; value 0 is passed because
                        // a bubble without a label gets no popup.
                        float xPos = xPercent * (chartWidth - scaleWidth) + topMargin - bubbleSize / 2;
                        addBubble(chartBackground, false, null, xPos, bubbleSize, .5f, false, 0f);
                    }
                }
            }

            verticalContainer.addView(statementContainer);
        }
    }

    /**
     * Builds one bubble in a wrap-content container: a square image of bubbleSize with a 20dp-wide
     * single-line label centred over it, and the container's left edge set to xPos. alpha goes to
     * the image alone when alphaOnImage is true, otherwise to the whole container with its label;
     * both calls in setData pass false.
     */
    public final void addBubble(ViewGroup chartBackground, boolean includeText, String text, float xPos, float bubbleSize, float alpha, boolean alphaOnImage, float value) {
        FrameLayout bubbleContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams bubbleContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleContainerParams.gravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM;
        bubbleContainer.setLayoutParams(bubbleContainerParams);

        ImageView bubble = new ImageView(getContext());
        FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams((int) bubbleSize, (int) bubbleSize);
        bubbleParams.gravity = Gravity.CENTER;

        bubble.setImageDrawable(getResources().getDrawable(R.drawable.map_bubble_bg));
        bubbleContainer.addView(bubble);
        bubble.setLayoutParams(bubbleParams);

        TextView bubbleText = new TextView(getContext());
        FrameLayout.LayoutParams bubbleTextParams = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_20dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        bubbleTextParams.gravity = Gravity.CENTER;
        bubbleText.setMaxLines(1);
        bubbleText.setPadding((int) getResources().getDimension(R.dimen.base_1dp), (int) getResources().getDimension(R.dimen.base_2dp), 0, 0);
        bubbleText.setTextColor(getResources().getColor(R.color.black));
        setTextSize(bubbleText, 9);
        bubbleContainer.addView(bubbleText);
        bubbleText.setLayoutParams(bubbleTextParams);

        // Auto-sizing fits the label between 5 and 12 dip in 1-dip steps within its 20dp width.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(bubbleText, 5, 12, 1, TypedValue.COMPLEX_UNIT_DIP);

        if (includeText) {
            bubbleText.setText(text);
            // When isChanged() holds, the popup shows the value mapped into the offset–scale
            // range: offset 1, scale 5 and value .75 give 1 + .75·4 = 4 before roundFloat.
            // Otherwise it shows a whole percentage, so .75 gives 75.
            if (isChanged()) {
                setPopupClickListener(bubble, String.valueOf(InsightUtils.roundFloat(offset + value * (scale - offset))), 10, scrollContainer);
            } else {
                setPopupClickListener(bubble, String.valueOf(Math.round(value * 100)), 10, scrollContainer);
            }
        } else {
            // GONE instead of empty text, so an unlabelled bubble's container measures only the
            // image.
            bubbleText.setVisibility(View.GONE);
        }

        bubbleContainer.setX(xPos);

        if (alphaOnImage) {
            bubble.setAlpha(alpha);
        } else {
            bubbleContainer.setAlpha(alpha);
        }

        chartBackground.addView(bubbleContainer);
    }
}
