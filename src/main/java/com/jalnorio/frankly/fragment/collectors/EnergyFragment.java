/*
 * Builds an energy-rating screen with up to four horizontal bars, one per statement from an
 * EnergyCollector, and turns each bar's position into an answer value. onViewCreated sizes every
 * bar from the stored screen dimensions and starts it with a right margin halfway between
 * minMargin and maxMargin. It also seeds a 0.5 entry per statement in mAnswerMetaData and keeps
 * each bar's layout params in barLayoutParams. The drag and accessibility listeners receive those
 * same params, and the static accessors expose the margins and the animator to them. answer maps
 * each current right margin back into 0..1, so it depends on onViewCreated having filled the list
 * and the margin bounds first.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.EnergyCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EnergyAccessibilityClickListener;
import unnamed.EnergyDragListener;
import unnamed.EnergySliderClickListener;

public class EnergyFragment extends BaseCollectorFragment {

    @Bind(R.id.batteries_layout) public LinearLayout mBatteriesLayout;
    /**
     * Smallest right margin a bar is measured against; answer treats this end as the highest
     * value, 1.
     */
    public int minMargin;
    /**
     * Largest right margin in the answer range; a bar at this margin scores 0.
     */
    public int maxMargin;
    public ValueAnimator animator;

    public EnergyCollector energyCollector;
    /**
     * Holds the same params objects handed to the listeners, so margin changes made there are what
     * answer reads; index i matches statements[i].
     */
    public ArrayList<RelativeLayout.LayoutParams> barLayoutParams;

    // Accessors used by the bar listeners
    public static int getMinMargin(EnergyFragment fragment) {
        return fragment.minMargin;
    }

    public static int getMaxMargin(EnergyFragment fragment) {
        return fragment.maxMargin;
    }

    public static ValueAnimator getAnimator(EnergyFragment fragment) {
        return fragment.animator;
    }

    /**
     * Returns the animator it was given, so the caller can assign and use it in one expression.
     */
    public static ValueAnimator setAnimator(EnergyFragment fragment, ValueAnimator animator) {
        fragment.animator = animator;
        return animator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_energy;
    }

    @Override
    public List<String> getImagesToLoad() {
        // Nothing needs preloading for this screen, so the list is always empty.
        return new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        //no-op
    }

    @Override
    public boolean answer() {
        if (mAnswerMetaData == null)
            mAnswerMetaData = new HashMap<>();


        // Only the bars that were actually created are read, which is at most four even if there
        // are more statements.
        int barsSize = barLayoutParams.size();
        for (int i = 0; i < barsSize; i++) {
            int margin = barLayoutParams.get(i).rightMargin;
            // Normalises the margin into the bar's range, e.g. minMargin 100, maxMargin 500 and
            // rightMargin 200 give 100/400 = 0.25.
            float result = (float) (margin - minMargin) / (maxMargin - minMargin);
            // The value is inverted because a larger right margin means a shorter bar, so the
            // example above is stored as "0.75".
            mAnswerMetaData.put(energyCollector.statements[i], String.valueOf(1f - result));
        }
        return super.answer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keeps answering disabled while the bars are being built.
        isAnswerPossible = false;
        energyCollector = new EnergyCollector(mQuestion);

        mQuestionTitle.setText(mQuestion.question);
        // The gradient runs from the tuple's second colour at the top to its first colour at the
        // bottom.
        Tuple<Integer, Integer> colorsTuple = ColorUtils.getColorsTupleByColor(energyCollector.backgroundcolor);
        GradientDrawable shader = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                colorsTuple.second,
                colorsTuple.first});
        view.setBackground(shader);
        view.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.base_16dp), 0, 0);

        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity,R.font.avenir_heavy));

        int minutesTextHeight = getResources().getDimensionPixelSize(R.dimen.normal_text_bounds);

        int height;
        // Small screens with three or more statements get shorter rows, e.g. a stored height of
        // 900 gives 900 / 7 = 128 px rather than 900 / 6 = 150 px.
        if (Storage.getInt("key_screen_height", -1) < 1000 && energyCollector.statements.length > 2) {
            height = Storage.getInt("key_screen_height", -1) / 7;
        } else
            height = Storage.getInt("key_screen_height", -1) / 6;

        int width = Storage.getInt("key_screen_width", -1);
        int margin = getResources().getDimensionPixelSize(R.dimen.quad_element_margin);
        int text = getResources().getDimensionPixelSize(R.dimen.normal_text_size);

        // The battery fills the width left after both side margins and the label height, which is
        // also used as the battery's left offset.
        int batteryWidth = width - margin * 2 - minutesTextHeight;
        int barPadding = getResources().getDimensionPixelSize(R.dimen.energy_progress_padding);

        // Integer arithmetic scales a fixed 40/630 share of the battery width, e.g. a width of
        // 1000 gives 40000 / 630 = 63.
        int minMarginMinutes = batteryWidth * 40 / 630;
        minMargin = minMarginMinutes + barPadding + margin / 2;
        // Keeps four paddings clear of the battery's far edge as the upper bound of the right
        // margin.
        maxMargin = batteryWidth - barPadding * 4;

        // The capacity matches the four-bar limit applied in the loop below.
        barLayoutParams = new ArrayList<>(4);

        int length = energyCollector.statements.length;
        for (int i = 0; i < length; i++) {
            // Statements past the fourth get no row, no listener and no seeded answer.
            if (i >= 4)
                break;
            RelativeLayout batteryLayout = new RelativeLayout(mActivity);
            LinearLayout.LayoutParams batteryLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height + minutesTextHeight);
            batteryLayout.setPadding(margin / 2, margin, margin, 0);

            batteryLayout.setLayoutParams(batteryLayoutParams);

            if (energyCollector.showBattery) {
                ImageView battery = new ImageView(mActivity);
                RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(
                        batteryWidth, height - margin
                );
                // Shifting the battery down and right by the label height leaves room for the
                // statement text above it.
                batteryParams.setMargins(minutesTextHeight, minutesTextHeight, 0, 0);
                battery.setLayoutParams(batteryParams);
                battery.setBackgroundResource(R.drawable.battery);
                battery.setAdjustViewBounds(true);
                batteryLayout.addView(battery);
            }

            ImageView bar = new ImageView(mActivity);

            RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                    width - margin * 3 - minutesTextHeight,
                    height - barPadding * 2);
            // The right margin starts at the midpoint of minMargin and maxMargin, which answer
            // reads back as 0.5 to match the seeded value below.
            barParams.setMargins(minutesTextHeight + barPadding, minutesTextHeight + barPadding, (minMargin + maxMargin) / 2, barPadding);

            if (energyCollector.showBattery) {
                bar.setBackgroundResource(R.drawable.shape_corner_radius);
                GradientDrawable gradientDrawable = (GradientDrawable) bar.getBackground();
                // Each bar gets a blend fraction of i / (n - 1), e.g. 0, 0.5 and 1 for three bars.
                // A single statement takes minColor directly, so the fraction never divides by
                // zero.
                int gradientColor = energyCollector.statements.length == 1
                        ? energyCollector.minColor
                        : Util.blendColor(energyCollector.maxColor, energyCollector.minColor, (float) i / (energyCollector.statements.length - 1));
                gradientDrawable.setColor(gradientColor);
            } else {
                int barColor = energyCollector.statements.length == 1
                        ? energyCollector.minColor
                        : Util.blendColor(energyCollector.maxColor, energyCollector.minColor, (float) i / (energyCollector.statements.length - 1));
                bar.setBackgroundColor(barColor);
            }

            bar.setLayoutParams(barParams);

            // Each statement gets an answer of 0.5 as soon as its bar exists, so an untouched bar
            // is still reported.
            mAnswerMetaData.put(energyCollector.statements[i], String.valueOf(0.5f));

            barLayoutParams.add(barParams);


            // The whole row receives the touches, and the listener is given this bar's params and
            // view so it can move the bar.
            batteryLayout.setOnTouchListener(new EnergyDragListener(this, barParams, bar));

            batteryLayout.addView(bar);
            // When accessibility is on, transparent buttons over the left and right ends give
            // stepwise control of the bar instead of dragging.
            if (Util.isAccessibilityEnabled(getActivity())) {
                //set buttons for accessibility
                Button buttonLeft = new Button(getActivity());
                // The fixed 50 by full-height size is in raw pixels, so both buttons share one
                // size but are anchored to opposite sides.
                ViewGroup.LayoutParams buttonParams = new ViewGroup.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT);
                RelativeLayout.LayoutParams leftButtonParams = new RelativeLayout.LayoutParams(buttonParams);
                leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                leftButtonParams.leftMargin = 10;
                leftButtonParams.topMargin = 10;
                buttonLeft.setLayoutParams(leftButtonParams);
                buttonLeft.setBackgroundResource(android.R.color.transparent);
                buttonLeft.setOnClickListener(new EnergyAccessibilityClickListener(this, barParams, bar));
                buttonLeft.setContentDescription(getString(R.string.and_accessibility_decrease_button));

                Button buttonRight = new Button(getActivity());
                RelativeLayout.LayoutParams rightButtonParams = new RelativeLayout.LayoutParams(buttonParams);
                rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rightButtonParams.topMargin = 10;
                buttonRight.setLayoutParams(rightButtonParams);
                buttonRight.setBackgroundResource(android.R.color.transparent);
                buttonRight.setOnClickListener(new EnergySliderClickListener(this, barParams, bar));
                buttonRight.setContentDescription(getString(R.string.and_accessibility_increase_button));

                batteryLayout.addView(buttonLeft);
                batteryLayout.addView(buttonRight);
            }

            // The statement label spans the full screen width at the label height, above the
            // battery offset reserved earlier.
            AppCompatTextView seekBarStatements = new AppCompatTextView(mActivity);
            RelativeLayout.LayoutParams layoutParamsStatements = new RelativeLayout.LayoutParams(
                    width,
                    minutesTextHeight
            );

            seekBarStatements.setLayoutParams(layoutParamsStatements);

            seekBarStatements.setSingleLine(true);
            seekBarStatements.setTextSize(TypedValue.COMPLEX_UNIT_PX, text);
            seekBarStatements.setGravity(Gravity.CENTER);
            seekBarStatements.setTypeface(ResourcesCompat.getFont(mActivity,R.font.arial));
            seekBarStatements.setTextColor(Color.WHITE);
            seekBarStatements.setText(energyCollector.statements[i]);
            batteryLayout.addView(seekBarStatements);

            // Rows are stacked into the bound vertical layout in statement order.
            mBatteriesLayout.addView(batteryLayout);
        }
    }
}
