/*
 * Builds a word cloud from a rater insight, scaling each word's font size and weight by its
 * weight, optionally with a bulleted word list below it. init creates a Paint and calls setData.
 * setData loads three typefaces and two pixel thresholds, then asynchronously inflates one of two
 * layouts depending on isWithList. The inflate callback stores the views and then calls
 * layoutCloudAndList or layoutCloud, which share the size and typeface fields through
 * updateMaxTextSize and applyTypeface. Each cloud word and list item gets a popup showing
 * wordCount/answerCount.
 */
package com.sydania.ui.insight.view.graph_views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andfrankly.app.R;
import com.sydania.model.insight.BaseInsight;
import com.sydania.model.insight.RaterInsight;
import com.sydania.model.insight.RaterInsightWord;
import com.sydania.ui.view.InterceptingVerticalScrollView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class RaterInsView extends BaseInsView {

    /**
     * Assigned only inside the async inflate callbacks; itemsContainer is set only by the list
     * layout.
     */
    public ViewGroup rootView, itemsContainer;
    public InterceptingVerticalScrollView scrollView;
    public ViewGroup scrollContainer;
    public FlexboxLayout flexContainer;
    public Paint paint;
    /**
     * Pixel bounds for cloud font sizes, recomputed on every layout call.
     */
    public float minTextSize, maxTextSize;
    public int cloudWidth;
    public int cloudHeight;
    /**
     * Pixel text sizes above which applyTypeface picks the medium or the heavy font; both are set
     * in setData.
     */
    public int mediumTextSizeThreshold;
    public int heavyTextSizeThreshold;

    public Typeface regularTypeface;
    public Typeface mediumTypeface;
    public Typeface heavyTypeface;

    /**
     * Passes -1 as the graph type; setData does not read plotType.
     */
    public RaterInsView(Context context, RaterInsight data) {
        super(context, data, -1);
    }

    @Override
    public void init(BaseInsight data, int plotType) {
        paint = new Paint();
        setData(data, plotType);
    }

    public void setData(BaseInsight data, int plotType) {
        RaterInsight raterData = (RaterInsight) data;

        // Chooses the layout: the list variant adds a scroll container and a visible list section,
        // while the plain variant has only the flex box.
        boolean isListExists = raterData.isWithList();
        mediumTextSizeThreshold = getResources().getDimensionPixelSize(R.dimen.base_16dp);
        heavyTextSizeThreshold = getResources().getDimensionPixelSize(R.dimen.base_22dp);

        regularTypeface = ResourcesCompat.getFont(getContext(), R.font.avenir_roman);
        mediumTypeface = ResourcesCompat.getFont(getContext(), R.font.avenir_medium);
        heavyTypeface = ResourcesCompat.getFont(getContext(), R.font.avenir_heavy);


        if (isListExists) {
            asyncLayoutInflater.inflate(R.layout.view_rater_insight, null, (v, i, parent) -> {
                rootView = ((ViewGroup) v);
                addView(rootView);
                flexContainer = rootView.findViewById(R.id.flex_container);
                scrollView = rootView.findViewById(R.id.flex_scroll_view);
                scrollContainer = ((ViewGroup) rootView.findViewById(R.id.flex_scroll_container));
                itemsContainer = ((ViewGroup) rootView.findViewById(R.id.rater_items_container));
                rootView.findViewById(R.id.rater_list_title).setVisibility(View.VISIBLE);
                itemsContainer.setVisibility(View.VISIBLE);
                setTouchListenerToScrollingContainer(scrollContainer);
                setVerticalScrollListener(scrollView, rootView.findViewById(R.id.shadow_top), rootView.findViewById(R.id.shadow_bottom));
                TextView weeks = rootView.findViewById(R.id.weeks_range);
                setWeeksTextLeftMargin(weeks);
                setWeeksRangeLabel(weeks, raterData.getWeeksRange());
                // Must run after rootView and itemsContainer are assigned above, since the list
                // rows and popups read them.
                layoutCloudAndList(raterData, flexContainer);
            });
        } else {
            asyncLayoutInflater.inflate(R.layout.view_insight_flex_box, null, (v, i, parent) -> {
                rootView = ((ViewGroup) v);
                addView(rootView);
                flexContainer = rootView.findViewById(R.id.flex_container);
                TextView weeks = rootView.findViewById(R.id.weeks_range);
                setWeeksTextLeftMargin(weeks);
                setWeeksRangeLabel(weeks, raterData.getWeeksRange());
                // The plain layout is used without a scroll container, and layoutCloud passes null
                // as the popup container.
                layoutCloud(raterData, flexContainer);
            });
        }
    }

    public final void layoutCloudAndList(RaterInsight data, ViewGroup flexContainer) {
        List<RaterInsightWord> cloudList = data.getCloudWords();
        minTextSize = getResources().getDimension(R.dimen.rater_min_text_size);

        if (cloudList.size() > 0) {
            cloudHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_20dp));
            cloudWidth = graphContainerSize.getWidth();
            // Replaced straight away by updateMaxTextSize, which sets it from rater_max_text_size.
            maxTextSize = cloudHeight;

            // Largest weight in the cloud; it starts at 0, so only positive weights raise it.
            float maxValue = 0;
            for (RaterInsightWord word : cloudList) {
                if (word.getWeight() > maxValue) {
                    maxValue = word.getWeight();
                }
            }

            updateMaxTextSize(cloudList, maxValue);
            // The flex box is cleared first, so a repeated call replaces the cloud words rather
            // than appending to them.
            flexContainer.removeAllViews();

            for (int i = 0; i < cloudList.size(); i++) {
                TextView word = new TextView(getContext());
                // Scales linearly from minTextSize at weight 0 to maxTextSize at the largest
                // weight. For example, min 12px, max 36px and weight 2 of a largest 4 give 12 + 24
                // * 0.5 = 24px.
                float textSize = minTextSize + (maxTextSize - minTextSize) * (cloudList.get(i).getWeight() / maxValue);

                // The typeface is chosen from this same size, so larger words also get a heavier
                // font.
                applyTypeface(word, textSize, cloudList.get(i));
                word.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                // A trailing space separates words in the flex flow; a cloud with a single word
                // gets none.
                if (cloudList.size() != 1) {
                    word.setText(capitalize(cloudList.get(i).getWordTitle()) + " ");
                } else {
                    word.setText(capitalize(cloudList.get(i).getWordTitle()));
                }

                word.setGravity(Gravity.CENTER);
                // setBreakStrategy is only available from API 23.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    word.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                }

                word.setTextColor(Color.WHITE);
                flexContainer.addView(word);

                // The popup text is "wordCount/answerCount", for example "3/10".
                setPopupClickListener(word, cloudList.get(i).getWordCount() + "/" + cloudList.get(i).getAnswerCount(), 13, rootView.findViewById(R.id.scroll_relative_container));
            }
        }

        List<RaterInsightWord> listValues = data.getListWords();
        // Each list word becomes a horizontal row with a fixed base_20dp bold bullet column and a
        // wrap-content title.
        for (RaterInsightWord word : listValues) {
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout rootContainer = new LinearLayout(getContext());
            rootContainer.setGravity(Gravity.CENTER_VERTICAL);
            rootContainer.setOrientation(LinearLayout.HORIZONTAL);
            rootContainer.setLayoutParams(rootParams);


            TextView leftTextView = new TextView(getContext());
            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.base_20dp), LinearLayout.LayoutParams.WRAP_CONTENT);
            leftTextView.setMaxLines(1);
            leftTextView.setText("•");
            leftTextView.setTextColor(getResources().getColor(R.color.white));
            leftTextView.setTypeface(leftTextView.getTypeface(), Typeface.BOLD);
            setTextSize(leftTextView, 18);
            rootContainer.addView(leftTextView);
            leftTextView.setLayoutParams(leftParams);

            TextView rightTextView = new TextView(getContext());
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rightTextView.setTextColor(getResources().getColor(R.color.white));
            setTextSize(rightTextView, 11);
            rootContainer.addView(rightTextView);
            rightTextView.setLayoutParams(rightParams);
            rightTextView.setText(word.getWordTitle());
            rightTextView.setTypeface(regularTypeface);
            // Italic is applied on top of the regular typeface, the same way applyTypeface does it
            // for cloud words.
            if (word.isItalic) {
                rightTextView.setTypeface(rightTextView.getTypeface(), Typeface.ITALIC);
            }

            setPopupClickListener(rightTextView, word.getWordCount() + "/" + word.getAnswerCount(), 13, rootView.findViewById(R.id.scroll_relative_container));

            itemsContainer.addView(rootContainer);
        }
    }

    /**
     * Uses the same scaling as layoutCloudAndList but reserves base_28dp of height instead of
     * base_20dp and builds no list.
     */
    public final void layoutCloud(RaterInsight data, ViewGroup flexContainer) {
        List<RaterInsightWord> wordsList = data.getCloudWords();
        minTextSize = getResources().getDimension(R.dimen.rater_min_text_size);

        if (wordsList.size() > 0) {

            cloudHeight = (int) (graphContainerSize.getHeight() - getResources().getDimension(R.dimen.base_28dp));
            cloudWidth = graphContainerSize.getWidth();
            maxTextSize = cloudHeight;

            float maxValue = 0;

            for (RaterInsightWord word : wordsList) {
                if (word.getWeight() > maxValue) {
                    maxValue = word.getWeight();
                }
            }

            updateMaxTextSize(wordsList, maxValue);
            flexContainer.removeAllViews();

            for (int i = 0; i < wordsList.size(); i++) {
                TextView word = new TextView(getContext());
                float textSize = minTextSize + (maxTextSize - minTextSize) * (wordsList.get(i).getWeight() / maxValue);

                applyTypeface(word, textSize, wordsList.get(i));
                word.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                if (wordsList.size() != 1) {
                    word.setText(capitalize(wordsList.get(i).getWordTitle()) + " ");
                } else {
                    word.setText(capitalize(wordsList.get(i).getWordTitle()));
                }
                word.setGravity(Gravity.CENTER);
                if (Build.VERSION.SDK_INT >= 23) {
                    word.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                }
                word.setTextColor(Color.WHITE);
                flexContainer.addView(word);

                setPopupClickListener(word, wordsList.get(i).getWordCount() + "/" + wordsList.get(i).getAnswerCount(), 13, null);
            }
        }
    }

    /**
     * Both arguments are unused; maxTextSize is always set from rater_max_text_size, so the spread
     * of weights does not change the largest size.
     */
    public final void updateMaxTextSize(List<RaterInsightWord> wordList, float maxValue) {
        maxTextSize = getResources().getDimension(R.dimen.rater_max_text_size);
    }

    /**
     * The comparisons are strict, so a size exactly equal to a threshold gets the lighter font.
     * With thresholds of 16px and 22px, 20px gives medium, 23px gives heavy, and 16px gives
     * regular.
     */
    public final void applyTypeface(TextView word, float selectedTextSize, RaterInsightWord wordData) {
        if (selectedTextSize > heavyTextSizeThreshold) {
            word.setTypeface(heavyTypeface);
        } else if (selectedTextSize > mediumTextSizeThreshold) {
            word.setTypeface(mediumTypeface);
        } else {
            word.setTypeface(regularTypeface);
        }

        if (wordData.isItalic) {
            word.setTypeface(word.getTypeface(), Typeface.ITALIC);
        }
    }


    /**
     * Uppercases only the first character. text must be non-null and non-empty, because charAt(0)
     * throws on an empty string.
     */
    public final String capitalize(String text) {
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
