/*
 * Lists a free-text insight's items in a scrolling column, adding at most 30 views per batch.
 * renderStart and renderEnd mark the half-open range of item indexes that the next renderItems
 * call appends. setData clears the column and shows the first range. A scroll-to-bottom listener
 * then moves the range forward and appends it. Items of type 0 become plain labels, and every
 * other type becomes a bullet row.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.AsyncLayoutInflater;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.FreeTextInsight;
import com.sydania.ui.view.InterceptingVerticalScrollView;

/**
 * Displays "Free text" insight. Items are rendered page by page, the next page being added
 * when the list is scrolled to the bottom.
 */
public class FreeTextInsView extends BaseInsView {
    public ViewGroup verticalContainer;
    public ViewGroup containerView;
    public Typeface typeface;
    /**
     * Item count per batch; both the first batch and each later batch hold at most this many
     * items.
     */
    public final int pageSize = 30;
    /**
     * Start (inclusive) and end (exclusive) of the indexes that renderItems appends next.
     * renderEnd also equals the number of items already shown.
     */
    public int renderStart;
    public int renderEnd;

    public FreeTextInsView(Context context, FreeTextInsight insight) {
        super(context, insight, -1);
    }

    @Override
    public void init(BaseInsight insight, int indexInAdapter) {
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(getContext());
        asyncLayoutInflater.inflate(R.layout.view_insight_vertical_scroll_container, null, (view, resid, parent) -> {
            FreeTextInsView.this.containerView = (ViewGroup) view;
            FreeTextInsView.this.verticalContainer = (ViewGroup) containerView.findViewById(R.id.vertical_container);
            addView(containerView);

            setTouchListenerToScrollingContainer(verticalContainer);
            setVerticalScrollListener((InterceptingVerticalScrollView) containerView.findViewById(R.id.vertical_container_scroll_view),
                    (ImageView) containerView.findViewById(R.id.shadow_top), (ImageView) containerView.findViewById(R.id.shadow_bottom));
            renderStart = 0;
            renderEnd = 0;
            setData(insight, indexInAdapter);
        });
    }

    public void setData(BaseInsight insight, int indexInAdapter) {
        FreeTextInsight freeTextInsight = (FreeTextInsight) insight;
        verticalContainer.removeAllViews();
        // The font is loaded again on each setData call and is used only by the bullet rows.
        typeface = ResourcesCompat.getFont(getContext(), R.font.avenir_medium);
        renderStart = 0;
        // The first range is [0, min(size, 30)): 12 items render all 12, and 75 items render the
        // first 30.
        renderEnd = freeTextInsight.getAllItems().size();
        if (freeTextInsight.getAllItems().size() > pageSize) {
            renderEnd = pageSize;
        }

        setOnScrollToBottomListener(() -> {
            // Does nothing when everything fit in one batch or when the last item is already
            // shown.
            if (freeTextInsight.getAllItems().size() > pageSize && renderEnd != freeTextInsight.getAllItems().size()) {
                // Moves ahead by a full batch when one more fits, and otherwise takes the
                // remainder. With 75 items the ranges are [0,30), [30,60) and then [60,75). After
                // that renderEnd equals the size, so further scrolls do nothing.
                if (renderEnd + pageSize < freeTextInsight.getAllItems().size()) {
                    renderStart += pageSize;
                    renderEnd += pageSize;
                } else {
                    renderStart = renderEnd;
                    renderEnd = freeTextInsight.getAllItems().size();
                }
                renderItems(freeTextInsight);
            }
        });
        renderItems(freeTextInsight);
    }

    /**
     * Appends views for the current range without clearing the column. Earlier batches stay above
     * the new ones, and each range starts where the previous one ended.
     */
    public final void renderItems(FreeTextInsight freeTextInsight) {
        for (int i = renderStart; i < renderEnd; i++) {
            // Type 0 becomes a plain label with an 8dp gap below it, sized in pixels from the
            // text_smaller dimension and passed through the week-label helper.
            if (freeTextInsight.getAllItems().get(i).getType() == 0) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.base_8dp));
                textView.setLayoutParams(params);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_smaller));
                setWeeksTextLeftMargin(textView);
                setWeekLabel(textView, freeTextInsight.getAllItems().get(i).getValue());
                verticalContainer.addView(textView);
            } else {
                // Any other type becomes a row with a bullet in a fixed 26dp column, followed by
                // the trimmed value in the loaded font at 14dp.
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                layout.setLayoutParams(params);

                LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_26dp),
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                dotLayoutParams.setMargins(0, 0, 0, 0);

                TextView dot = new TextView(getContext());
                dot.setText("\u2022");
                dot.setTextColor(getResources().getColor(R.color.white));
                dot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                dot.setMaxLines(1);
                dot.setLayoutParams(dotLayoutParams);
                layout.addView(dot);

                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textViewParams.setMargins(0, 0, 0, 0);

                TextView textView = new TextView(getContext());
                textView.setText(freeTextInsight.getAllItems().get(i).getValue().trim());
                textView.setTypeface(typeface);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                textView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.base_4dp));
                textView.setLayoutParams(textViewParams);
                layout.addView(textView);

                verticalContainer.addView(layout);
            }
        }
    }
}
