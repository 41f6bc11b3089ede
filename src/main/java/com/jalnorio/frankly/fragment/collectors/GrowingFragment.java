/*
 * Presents a question as a vertical slider: a round image indicator moves along a line, growing
 * toward the top and shrinking toward the bottom, and its snapped position becomes the answer.
 * onViewCreated waits for layout through post, then works out the travel range and size bounds
 * from measured heights and the stored screen width. It places the indicator, and a value label
 * when the increment setup is valid, at the midpoint, then wires up touch drags or, with
 * accessibility on, step buttons. Every input path goes through moveIndicator, which updates
 * position, lastTouchY and valuePosition; answer reads valuePosition. isAnswerPossible stays false
 * until moveIndicator first runs.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.GrowingCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GrowingFragment extends BaseCollectorFragment {

    @Bind(R.id.parent_container) public RelativeLayout mParentContainer;
    @Bind(R.id.line) public View mLine;

    /**
     * Rebuilt from the "question" argument in both getImagesToLoad and onViewCreated.
     */
    public GrowingCollector growingCollector;

    public ImageView indicatorView;
    public AppCompatTextView valueText;

    /**
     * Travel range, in pixels, of the indicator's top margin: minPosition is the title height, and
     * maxPosition leaves room for a minimum-size indicator above the bottom margin.
     */
    public int minPosition;
    public int maxPosition;
    /**
     * position is the raw, clamped top margin; valuePosition is the increment-snapped margin that
     * is laid out and read by answer.
     */
    public int position;
    public float valuePosition = 0;
    /**
     * Size bounds are one fifth and one half of screenWidth; indicatorSize holds only the starting
     * size, since moveIndicator keeps its new size in a local.
     */
    public int minIndicatorSize;
    public int maxIndicatorSize;
    public int indicatorSize;
    public int screenWidth;
    /**
     * Baseline pointer Y: moveIndicator shifts position by the distance from it, so each input
     * path sets or advances it before moving.
     */
    public float lastTouchY;
    public ValueAnimator positionAnimator;

    /**
     * Set by any drag or tap-animation frame; answer uses it to reject an untouched slider with
     * more than one increment and no valid label setup.
     */
    public boolean userDragged = false;

    @Override
    public boolean answer() {
        // With a valid increment setup, the label text is the gate; otherwise only sliders with
        // more than one increment require a drag, so one with at most one increment can be
        // answered at its midpoint.
        if (indicatorsAreValid(growingCollector.increments, growingCollector.incrementsmin, growingCollector.incrementsmax)) {
            // don't allow to answer when value is empty
            if (TextUtils.isEmpty(valueText.getText().toString()))  {
                makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required), 3);
                return false;
            }
        } else if (growingCollector.increments > 1 && !userDragged){ //don't allow to answer without moving when there is few samples
            makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_required), 3);
            return false;
        }
        // Inverts the normalized snapped position so the top answers 1 and the bottom 0: with
        // minPosition 100, maxPosition 500 and valuePosition 200, 1 - 100 / 400 gives 0.75 before
        // rounding.
        mAnswer = preciseRoundValue(1 - (valuePosition - minPosition) / (maxPosition - minPosition));
        return super.answer();
    }

    @Override
    public List<String> getImagesToLoad() {
        // Also stores the collector in growingCollector as a side effect; only a non-empty icon
        // URL is returned for preloading.
        List<String> images = new ArrayList<>();
        Question question = (Question) getArguments().getSerializable("question");
        growingCollector = new GrowingCollector(question);
        if (!TextUtils.isEmpty(growingCollector.iconUrl)){
            images.add(growingCollector.iconUrl);
        }
        return images;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        isAnswerPossible = false;
        Question question = (Question) getArguments().getSerializable("question");
        mQuestionTitle.setText(question.question);

        growingCollector = new GrowingCollector(question);

        // gradient background built from the collector color
        Tuple colorsTuple = ColorUtils.getColorsTupleByColor(growingCollector.backgroundcolor);
        v.setBackground(
                new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                (Integer) colorsTuple.second,
                                (Integer) colorsTuple.first
                        }
                )
        );

        // small padding at the top of collector
        v.setPadding(0, (int)getActivity().getResources().getDimension(R.dimen.base_16dp), 0, 0);

        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity, R.font.avenir_heavy));

        // Posting defers the sizing until the title and line have been laid out, since their
        // heights are not measured before that.
        mQuestionTitle.post(() -> {
            // wait for view to fully load, then calculate sizes

            screenWidth = Storage.getInt("key_screen_width", -1);
            int lineHeight = mLine.getHeight();

            // With a 1000 px screen width, the indicator ranges from 200 to 500 px.
            minIndicatorSize = screenWidth / 5;
            maxIndicatorSize = screenWidth / 2;

            minPosition = mQuestionTitle.getHeight();
            int bottomMargin = getResources().getDimensionPixelSize(R.dimen.quad_element_margin);
            // The smallest indicator sits at maxPosition, so subtracting its size keeps it clear
            // of the bottom margin.
            maxPosition = lineHeight - bottomMargin - minIndicatorSize;

            indicatorView = new ImageView(getActivity());

            // modify the line to fit question and do not obscure the avatar
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mLine.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The line begins half a maximum indicator below the title and ends half a minimum
            // indicator above the bottom margin, matching the indicator centers at the top and
            // bottom extremes.
            int topMargin = minPosition + maxIndicatorSize / 2;
            lp.setMargins(0, topMargin, 0, bottomMargin + minIndicatorSize / 2);
            mLine.setLayoutParams(lp);

            // Touch listeners are installed only when accessibility is off; the step buttons below
            // take their place otherwise.
            if (!Util.isAccessibilityEnabled(getActivity())) {
                mLine.setOnTouchListener((view, pointerEvent) -> {

                    final int action = pointerEvent.getAction();
                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN: {

                            // Starts three quarters down the indicator at its starting size
                            // (integer division, so 350 gives 87 * 3 = 261) and animates to the
                            // touch point over 200 ms. Each frame feeds moveIndicator, which moves
                            // by the change since the previous frame.
                            lastTouchY = position + indicatorSize / 4 * 3;

                            positionAnimator = ValueAnimator.ofFloat(lastTouchY, pointerEvent.getRawY());
                            positionAnimator.addUpdateListener(valueAnimator -> {
                                userDragged = true;
                                moveIndicator((float)valueAnimator.getAnimatedValue());
                            });
                            positionAnimator.setDuration(200);
                            positionAnimator.start();
                            break;
                        }
                        // Later drag events move by the delta from the previous frame or the
                        // animation's last value.
                        case MotionEvent.ACTION_MOVE: {
                            userDragged = true;
                            moveIndicator(pointerEvent.getRawY());
                            break;
                        }
                    }
                    // Returning true for the DOWN event is what makes Android deliver the
                    // following MOVE events to this listener.
                    return true;
                });
            }

            // put indicator to starting place
            position = (maxPosition + minPosition) / 2;
            valuePosition = (maxPosition + minPosition) / 2;
            indicatorSize = Math.round(
                    minIndicatorSize +
                            (maxIndicatorSize - minIndicatorSize) *
                                    (1 - ((float)(position - minPosition)) / (maxPosition - minPosition))
            );

            // center align the indicator image parameters
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(indicatorSize, indicatorSize);
            // The left margin of half the leftover width centers the indicator horizontally; the
            // top margin is its vertical place.
            params.setMargins((screenWidth - indicatorSize) /  2, position, 0, 0);
            indicatorView.setLayoutParams(params);

            valueText = new AppCompatTextView(mActivity);
            valueText.setBackgroundColor(Color.TRANSPARENT);
            // The label shares the indicator's params unless the increment branch below replaces
            // them.
            valueText.setLayoutParams(params);
            valueText.setPadding(0, 5, 0, 0);
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mActivity.getResources().getDimension(R.dimen.text_32));
            valueText.setTextColor(Color.WHITE);
            valueText.setGravity(Gravity.CENTER);

            if (indicatorsAreValid(growingCollector.increments, growingCollector.incrementsmin, growingCollector.incrementsmax)) {
                // align right the label relative to indicator
                RelativeLayout.LayoutParams labelParams =
                        new RelativeLayout.LayoutParams(indicatorSize, indicatorSize);
                labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The label is right-aligned with a right margin of half the screen plus size /
                // 2.9, so its right edge reaches just past the indicator's left edge: for a 290 px
                // indicator, 100 px left of center against the edge's 145.
                labelParams.setMargins(0, position, screenWidth / 2 + (int) (indicatorSize / 2.9), 0);
                valueText.setLayoutParams(labelParams);
                valueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                // At start the label shows a number only when the snapped midpoint maps exactly to
                // the range midpoint, for example 5 for 0..10; otherwise it stays empty and answer
                // refuses until the user moves.
                float startValue = (growingCollector.incrementsmax + growingCollector.incrementsmin) / 2.0F;
                Pair<Integer, Integer> e = shiftToIncrement(growingCollector.increments, minPosition, maxPosition, position);
                if (startValue == getIndicatorText(e, growingCollector.increments, growingCollector.incrementsmin, growingCollector.incrementsmax))
                {
                    valueText.setText(roundValue(startValue));
                } else {
                    valueText.setText("");
                }
                TextViewCompat.setAutoSizeTextTypeWithDefaults(valueText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            } else {
                valueText.setText(""); // hide label
            }

            if (!Util.isAccessibilityEnabled(getActivity())) {
                // Pressing the indicator only records the baseline, so the indicator follows the
                // finger by relative movement instead of jumping to it.
                indicatorView.setOnTouchListener((view, pointerEvent) -> {
                    final int action = pointerEvent.getAction();
                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_MOVE: {
                            userDragged = true;
                            moveIndicator(pointerEvent.getRawY());
                            break;
                        }
                        case MotionEvent.ACTION_DOWN: {
                            lastTouchY = pointerEvent.getRawY();
                            break;
                        }
                    }
                    return true;
                });
            }

            // The label is added first so that the indicator draws on top of it.
            mParentContainer.addView(valueText);
            mParentContainer.addView(indicatorView);

            if (growingCollector.iconUrl.length() > 0) {
                Picasso.get().load(growingCollector.iconUrl).into(indicatorView);
            }

            // No touch listener is installed here, so lastTouchY starts at 0 and acts as a virtual
            // pointer that each button press advances through moveIndicator.
            if (Util.isAccessibilityEnabled(getActivity())) {
                Button topButton = (Button) v.findViewById(R.id.top_button);
                topButton.setEnabled(true);
                topButton.setVisibility(View.VISIBLE);
                topButton.setOnClickListener(v1 -> {
                    // Up means a smaller margin, a larger indicator and an answer nearer 1, hence
                    // "increased"; the step is getStep's distance for the increment count, or ten
                    // times getOnePercent when there is at most one increment.
                    float onePercent = getOnePercent(minPosition, maxPosition);
                    if (growingCollector.increments > 1) {
                        moveIndicator(lastTouchY - getStep(minPosition, maxPosition, growingCollector.increments));
                    } else {
                        moveIndicator(lastTouchY - onePercent * 10);
                    }

                    // The announced percentage comes from the raw position, not the snapped
                    // valuePosition.
                    sendAccessibilityEvent(getString(R.string.and_accessibility_value_increased)
                            + ". "
                            + getActivity().getString(R.string.and_global_current_value)
                            + " "
                            + getPercentage(minPosition, maxPosition, (float) position, false)
                            + " "
                            + getActivity().getString(R.string.and_accessibility_percent));
                });
                topButton.setContentDescription(getString(R.string.and_accessibility_increase_button));

                Button bottomButton = (Button) v.findViewById(R.id.bottom_button);
                bottomButton.setEnabled(true);
                bottomButton.setVisibility(View.VISIBLE);
                // Mirrors the top button, moving down by the same step and announcing a decrease.
                bottomButton.setOnClickListener(v2 -> {
                    float onePercent = getOnePercent(minPosition, maxPosition);
                    if (growingCollector.increments > 1) {
                        moveIndicator(lastTouchY + getStep(minPosition, maxPosition, growingCollector.increments));
                    } else {
                        moveIndicator(lastTouchY + onePercent * 10);
                    }

                    sendAccessibilityEvent(getString(R.string.and_accessibility_value_decreased)
                            + ". "
                            + getActivity().getString(R.string.and_global_current_value)
                            + " "
                            + getPercentage(minPosition, maxPosition, (float) position, false)
                            + " "
                            + getActivity().getString(R.string.and_accessibility_percent));

                });
                bottomButton.setContentDescription(getString(R.string.and_accessibility_decrease_button));
            }

        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growing;
    }

    /**
     * Shifts position by the pointer's change since lastTouchY, clamps it, then recolors, resizes
     * and relabels from the increment-snapped position.
     */
    public final void moveIndicator(float rawY) {
        position += Math.round(rawY - lastTouchY);
        // On clamping, lastTouchY is left unchanged: with position 490, max 500, lastTouchY 800
        // and rawY 830, position becomes 520, clamps to 500 and keeps baseline 800, so a following
        // rawY of 795 gives 495.
        if (position < minPosition) {
            position = minPosition;
        } else if (position > maxPosition) {
            position = maxPosition;
        } else {
            lastTouchY = rawY;
        }

        // getPercentage returns text, which is parsed and divided by 100 for the blend; the
        // background is recolored only when both colors differ from the two listed values.
        float percent = Float.valueOf(getPercentage(minPosition, maxPosition, position, false)) / 100;
        if (growingCollector.minColor != 0x80FFFFFF && growingCollector.maxColor != 0xFFBBBBBB) mCachedView.setBackgroundColor(Util.blendColor(growingCollector.minColor, growingCollector.maxColor, percent));

        // shiftToIncrement snaps the raw position; its second value becomes the laid-out top
        // margin and the position that answer reads.
        Pair<Integer, Integer> e = shiftToIncrement(this.growingCollector.increments, minPosition, maxPosition, position);
        float ratio = (float) (e.second - minPosition) / (maxPosition - minPosition);
        // Size falls linearly from the maximum at minPosition to the minimum at maxPosition: with
        // 100..500, a snapped 300 and a 1000 px screen, 200 + 300 * 0.5 = 350.
        int newIndicatorSize = Math.round(minIndicatorSize + (maxIndicatorSize - minIndicatorSize) * (1 - ratio));

        valuePosition = e.second;

        // modify the position parameters
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(newIndicatorSize, newIndicatorSize);
        params.setMargins((screenWidth -  newIndicatorSize) / 2, e.second, 0, 0);

        indicatorView.setLayoutParams(params);

        if (indicatorsAreValid(growingCollector.increments, growingCollector.incrementsmin, growingCollector.incrementsmax)) {
            // align right the label relative to indicator
            RelativeLayout.LayoutParams labelParams =
                    new RelativeLayout.LayoutParams(newIndicatorSize, newIndicatorSize);
            labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // This uses the same right-edge placement as in onViewCreated, recomputed for the new
            // size.
            labelParams.setMargins(0, e.second, screenWidth / 2 + (int) (newIndicatorSize / 2.9), 0);
            valueText.setLayoutParams(labelParams);
            valueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            // The shown number is reflected across the increment range, so a raw 3 on 0..10
            // displays as 7.
            valueText.setText(roundValue(growingCollector.incrementsmax +
                    growingCollector.incrementsmin - getIndicatorText(e, growingCollector.increments, growingCollector.incrementsmin, growingCollector.incrementsmax)));
            TextViewCompat.setAutoSizeTextTypeWithDefaults(valueText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }

        // The first call sets the flag that onViewCreated cleared.
        isAnswerPossible = true;
    }
}
