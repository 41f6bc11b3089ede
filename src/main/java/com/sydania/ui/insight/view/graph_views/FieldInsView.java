/*
 * Builds the field insight as one block per week: a label followed by a rounded column whose rows
 * stand for that week's values. Each row's share of the column height follows its value. Rows
 * worth at least one whole ball get the enabled color and a stack of white circles, and the rest
 * get the disabled color. As in the other insight views, init inflates the scroll container
 * asynchronously and calls setData only from the callback, because setData reads both container
 * fields and first removes their old children.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.FieldInsight;
import com.sydania.model.insight.FieldInsightWeekData;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.sydania.ui.view.RoundedLinearLayout;
import com.sydania.utils.Tuple;

/**
 * Displays "Field" insight with "balls" metaphor, which are achieved by filling the rectangle
 * with different amount of circles.
 */
public class FieldInsView extends BaseInsView {
    public ViewGroup verticalContainer;
    public ViewGroup containerView;

    public FieldInsView(Context context, FieldInsight insight) {
        super(context, insight, -1);
    }

    @Override
    public void init(BaseInsight insight, int indexInAdapter) {
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(getContext());
        asyncLayoutInflater.inflate(R.layout.view_insight_vertical_scroll_container, null, (view, resid, parent) -> {
            FieldInsView.this.containerView = (ViewGroup) view;
            FieldInsView.this.verticalContainer = (ViewGroup) containerView.findViewById(R.id.vertical_container);
            addView(containerView);

            setTouchListenerToScrollingContainer(verticalContainer);
            setVerticalScrollListener((InterceptingVerticalScrollView) containerView.findViewById(R.id.vertical_container_scroll_view),
                    (ImageView) containerView.findViewById(R.id.shadow_top), (ImageView) containerView.findViewById(R.id.shadow_bottom));
            setData(insight, indexInAdapter);
        });
    }

    public void setData(BaseInsight insight, int indexInAdapter) {
        FieldInsight fieldInsight = (FieldInsight) insight;
        verticalContainer.removeAllViews();
        // Column height is computed once from graphContainerSize's height minus 42dp. Every week's
        // column uses it, and it also sets the ball size.
        final float height = graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_42dp);
        for (FieldInsightWeekData weekData : fieldInsight.getValues()) {
            LinearLayout weekHolder = new LinearLayout(getContext());
            LinearLayout.LayoutParams weekHolderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            weekHolder.setOrientation(LinearLayout.VERTICAL);
            weekHolder.setLayoutParams(weekHolderParams);

            TextView label = new TextView(getContext());
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = (int) getResources().getDimension(R.dimen.base_5dp);
            labelParams.bottomMargin = (int) getResources().getDimension(R.dimen.base_5dp);
            label.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            label.setTextColor(getResources().getColor(R.color.white));
            setTextSizeSmaller(label);
            weekHolder.addView(label);
            label.setLayoutParams(labelParams);

            LinearLayout linearLayout = new RoundedLinearLayout(getContext());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            weekHolder.addView(linearLayout);
            linearLayout.setLayoutParams(linearLayoutParams);

            setWeeksTextLeftMargin(label);
            setWeekLabel(label, weekData.getWeek());
            // The current value row's 1-based position; it picks out the first and last rows for
            // padding and the even rows for the lighter shade.
            int n = 1;
            for (Tuple<String, Float> value : weekData.getWeekValues()) {
                LinearLayout line = new LinearLayout(getContext());
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                line.setMinimumHeight((int) getResources().getDimension(R.dimen.base_15dp));
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.setLayoutParams(lineParams);

                LinearLayout circlesContainer = new LinearLayout(getContext());
                LinearLayout.LayoutParams circlesContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                circlesContainerParams.leftMargin = (int) getResources().getDimension(R.dimen.double_element_margin);
                circlesContainer.setOrientation(LinearLayout.VERTICAL);
                line.addView(circlesContainer);
                circlesContainer.setLayoutParams(circlesContainerParams);

                TextView text = new TextView(getContext());
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textParams.gravity = Gravity.BOTTOM;
                textParams.rightMargin = (int) getResources().getDimension(R.dimen.double_element_margin);
                textParams.bottomMargin = (int) getResources().getDimension(R.dimen.base_2dp);
                text.setGravity(Gravity.END);
                text.setTextColor(getResources().getColor(R.color.white));
                setTextSize(text, 12);
                line.addView(text);
                text.setLayoutParams(textParams);

                // The first row gets top padding and the last row gets bottom padding. With a
                // single value both checks pass, and the later call leaves only the bottom
                // padding.
                if (n == 1) {
                    line.setPadding(0, (int) getResources().getDimension(R.dimen.base_5dp), 0, 0);
                }

                if (n == weekData.getWeekValues().size()) {
                    line.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.base_5dp));
                }

                text.setText(value.first);
                // The number of whole balls, truncated: a value of 0.35 with 10 balls gives 3.5,
                // so 3 balls are drawn.
                int lineLevel = (int) (value.second * fieldInsight.getBallsCount());
                LinearLayout.LayoutParams linePrevParams;
                // A zero value collapses the row to height 0. A non-zero value worth less than one
                // ball, or below 0.1 (e.g. 0.07 with 20 balls, which is 1 ball), wraps its
                // content. Any other value gets height 0 and its value as weight, so rows of 0.6
                // and 0.3 split the remaining space 2 to 1.
                if (value.second != 0) {
                    if (lineLevel == 0) {
                        linePrevParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else if (value.second < 0.1) {
                        linePrevParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        linePrevParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                0, value.second);
                    }
                } else {
                    linePrevParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            0);
                }
                line.setLayoutParams(linePrevParams);
                // Rows with at least one ball use the enabled color, and even-numbered ones are
                // drawn at 0.65 alpha so that neighbours alternate. Rows without a ball use the
                // disabled color.
                if (lineLevel > 0) {
                    line.setBackgroundColor(Color.parseColor(fieldInsight.getEnabledColor()));
                    if (n % 2 == 0) {
                        line.setAlpha(0.65f);
                    }
                } else {
                    line.setBackgroundColor(Color.parseColor(fieldInsight.getDisabledColor()));
                }
                // Ball diameter is the column height divided by ballsCount, minus 4dp. For
                // example, a 400px column with 10 balls and 4dp as 8px gives 32px.
                int size = (int) (height / (float) fieldInsight.getBallsCount() - getResources().getDimension(R.dimen.base_4dp));

                // Each ball sits centered in a weight-1 frame, so the frames split the circles
                // container's height evenly.
                for (int level = 0; level < lineLevel; level++) {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    frameLayoutParams.gravity = Gravity.CENTER;
                    frameLayout.setLayoutParams(frameLayoutParams);

                    ImageView imageView = new ImageView(getContext());
                    FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(size, size);
                    imageViewParams.gravity = Gravity.CENTER;
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.white_circle_bg));
                    frameLayout.addView(imageView);
                    imageView.setLayoutParams(imageViewParams);

                    circlesContainer.addView(frameLayout);
                }
                linearLayout.addView(line);
                // The popup shows the value as a rounded percentage, so 0.456 shows 46%. The row's
                // own listener is also handed the circles container.
                setPopupClickListener(circlesContainer, Math.round(value.second * 100) + "%", 7, (ViewGroup) containerView.findViewById(R.id.scroll_relative_container));
                setAdditionalPopupClickListener(line, circlesContainer,  Math.round(value.second * 100) + "%", 7, (ViewGroup) containerView.findViewById(R.id.scroll_relative_container));
                n++;
            }
            verticalContainer.addView(weekHolder);
        }
    }
}
