/*
 * Shows a two-choice question as a thumb that turns between an upper target at 0 degrees and a
 * lower one at 180, starting at a neutral 90. onViewCreated reads the question, builds the
 * collector, and colors and positions the views from the stored screen size. It wires taps on
 * either target to animateToRotation, which sweeps the shared rotation field and enables
 * answering. answer() then reads that field: 90 skips, 0 gives "1.0" and 180 gives "0.0", subject
 * to the collector's comment rules.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.SuperbinaryCollector;
import com.jalnorio.frankly.drawable.SuperbinaryThumbDrawable;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.jalnorio.frankly.view.ImageElementView;

import java.util.ArrayList;
import java.util.List;

import unnamed.RotationTouchListener;

public class SuperbinaryFragment extends BaseCollectorFragment {

    @Bind(R.id.bg_up)
    public ImageElementView mBgUp;
    @Bind(R.id.bg_down)
    public ImageElementView mBgDown;
    @Bind(R.id.spinner_thumb)
    public ImageView mThumb;
    @Bind(R.id.pin)
    public View mPin;

    /**
     * Thumb angle in degrees. The animation and the static setter write it, and answer() reads it.
     */
    public float rotation;
    public SuperbinaryCollector superbinaryCollector;
    public SuperbinaryThumbDrawable thumbDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_super_binary;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean answer() {
        // Checked first, so nothing is recorded until isAnswerPossible is set, which
        // animateToRotation does.
        if (!isAnswerPossible) {
            makeErrorQuestionToast(getString(R.string.cmn_collectors_answer_strictly_required));
            return false;
        } else if (rotation == 90) {
            skip();
            return false;
        } else if (rotation == 0 && superbinaryCollector.requireCommentPositive || rotation == 180 && superbinaryCollector.requireCommentNegative) {
            String comment = getComment();
            if (comment == null || comment.trim().length() == 0) {
                makeErrorQuestionToast(rotation == 0 ? superbinaryCollector.requireCommentPositiveString : superbinaryCollector.requireCommentNegativeString);
                return false;
            } else {
                mAnswerMetaData = null;
                mAnswer = rotation == 0 ? "1.0" : "0.0";
                return super.answer();
            }
        } else if ((rotation == 0 && !superbinaryCollector.requireCommentPositive && superbinaryCollector.requireNoticeCommentPositive &&
                !TextUtils.isEmpty(superbinaryCollector.requireNoticeCommentPositiveString)) ||
                (rotation == 180 && !superbinaryCollector.requireCommentNegative && superbinaryCollector.requireNoticeCommentNegative &&
                        !TextUtils.isEmpty(superbinaryCollector.requireNoticeCommentNegativeString))) {
            // This branch applies only when the side has no required comment and its notice text
            // is non-empty. Clearing the flag on the collector before the toast makes the notice
            // one-shot: the next answer() at the same angle skips this branch and records the
            // value.
            if (rotation == 0) {
                superbinaryCollector.requireNoticeCommentPositive = false;
            } else {
                superbinaryCollector.requireNoticeCommentNegative = false;
            }
            makeErrorQuestionToast(rotation == 0 ? superbinaryCollector.requireNoticeCommentPositiveString : superbinaryCollector.requireNoticeCommentNegativeString);
            return false;
        } else if (rotation != 180) {
            mAnswerMetaData = null;
            mAnswer = rotation < 90 ? "1.0" : "0.0";
            return super.answer();
        } else {
            mAnswerMetaData = null;
            mAnswer = "0.0";
            return super.answer();
        }
    }

    @Override
    public List<String> getImagesToLoad() {
        return new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts unanswerable; within this class only animateToRotation enables answering.
        isAnswerPossible = false;
        Question question = (Question) getArguments().getSerializable("question");
        superbinaryCollector = new SuperbinaryCollector(question);

        mQuestionTitle.setText(question.question);

        // The collector's background color yields a pair of colors. The top-to-bottom gradient
        // puts the second one at the top and the first at the bottom.
        Tuple<Integer, Integer> tuple = ColorUtils.getColorsTupleByColor(superbinaryCollector.backgroundcolor);
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {tuple.second, tuple.first}));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mQuestionTitle.getLayoutParams();
        int topMargin = (int) getActivity().getResources().getDimension(R.dimen.base_16dp);
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        mQuestionTitle.setLayoutParams(params);
        Typeface font = ResourcesCompat.getFont(mActivity, R.font.avenir_heavy);
        mQuestionTitle.setTypeface(font);

        mBgUp.setColorFilter(PorterDuff.Mode.MULTIPLY, superbinaryCollector.backgroundcolor, superbinaryCollector.backgroundcolor);
        mBgDown.setColorFilter(PorterDuff.Mode.MULTIPLY, superbinaryCollector.backgroundcolor, superbinaryCollector.backgroundcolor);

        mBgUp.setOnClickListener(v -> animateToRotation(0));
        mBgDown.setOnClickListener(v -> animateToRotation(180));

        // A single drawable, a half-white blend of the background color, serves as the background
        // of both targets. Its very large corner radius makes the corners as round as each view
        // allows.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Util.blendColor(Color.WHITE, superbinaryCollector.backgroundcolor, 0.5f));
        drawable.setCornerRadius(8000);
        mBgUp.setBackground(drawable);
        mBgDown.setBackground(drawable);

        // Sizes derive from the stored screen size; if the width is absent, the -1 default makes
        // sm and lg both 0. With a width of 1080 and a height of 1920: sm is 36, lg 540,
        // cloudHeight 90 and halfScreenHeight 960.
        int screenWidth = Storage.getInt(Storage.KEY_SCREEN_WIDTH, -1);
        int screenHeight = Storage.getInt(Storage.KEY_SCREEN_HEIGHT, -1);
        int sm = screenWidth / 30;
        int lg = screenWidth / 2;

        int cloudHeight = lg / 6;
        int cloudWidth = lg;
        int halfScreenHeight = screenHeight / 2;
        RelativeLayout.LayoutParams upparams = new RelativeLayout.LayoutParams(cloudWidth, cloudWidth);
        // A left margin of lg/2 centers the lg-wide square. The top margin in the example is
        // 960-540+90+36 = 546, and both targets and the thumb share this box.
        upparams.setMargins(lg / 2, halfScreenHeight - cloudWidth + cloudHeight + sm, 0, 0);
        mBgUp.setLayoutParams(upparams);

        RelativeLayout.LayoutParams downparams = new RelativeLayout.LayoutParams(cloudWidth, cloudWidth);
        downparams.setMargins(lg / 2, halfScreenHeight - cloudWidth + cloudHeight + sm, 0, 0);
        mBgDown.setLayoutParams(downparams);
        // The pivot (lg/2, lg-sm) matches the thumb's pivot. Turning 180 degrees about it mirrors
        // the down target below the up one.
        mBgDown.setPivotX(lg / 2);
        mBgDown.setPivotY(lg - sm);
        mBgDown.setRotation(180);

        int distance = lg;

        RelativeLayout.LayoutParams thumbParams = new RelativeLayout.LayoutParams(distance, distance);
        thumbParams.setMargins(lg / 2, halfScreenHeight - cloudWidth + cloudHeight + sm, 0, 0);
        mThumb.setLayoutParams(thumbParams);
        mThumb.setPivotX(distance / 2);
        mThumb.setPivotY(distance - sm);

        RelativeLayout.LayoutParams pinParams = new RelativeLayout.LayoutParams(sm / 2, sm / 2);
        // Centers the pin, sm/2 wide, on the shared pivot. In the example its center is x =
        // 540-9+9 = 540 and y = 960-9+90+9 = 1050, which matches 546 + 504.
        pinParams.setMargins(distance - sm / 4, halfScreenHeight - sm / 4 + cloudHeight, 0, 0);
        mPin.setLayoutParams(pinParams);

        // Neutral start angle, which answer() treats as a skip.
        rotation = 90;
        mThumb.setRotation(rotation);
        thumbDrawable = new SuperbinaryThumbDrawable();
        thumbDrawable.setColors(superbinaryCollector.minColor, superbinaryCollector.maxColor);
        mThumb.setBackground(thumbDrawable);

        // With touch exploration on, no drag listener is attached, and the targets' click
        // listeners become the way to choose.
        if (!Util.isAccessibilityEnabled(mActivity)) {
            mThumb.setOnTouchListener(new RotationTouchListener(this, distance));
        }
    }

    /**
     * Enables answering, then over 200 ms interpolates linearly from the current angle to result.
     * Each frame updates the field, the drawable and the view; from 90 to 0, an animated value of
     * 0.5 gives 45.
     */
    public void animateToRotation(float result) {
        isAnswerPossible = true;
        ValueAnimator alpha = ValueAnimator.ofFloat(0, 1);
        // Captured once so every frame interpolates from the same start, even though rotation
        // itself changes during the animation.
        final float startRotation = rotation;
        alpha.setDuration(200);
        alpha.addUpdateListener(animation -> {
            rotation = startRotation + (result - startRotation) * ((float) animation.getAnimatedValue());
            thumbDrawable.setRotation(rotation);
            mThumb.setRotation(rotation);
            mThumb.invalidate();
        });
        alpha.start();
    }

    // Static accessors for the rotation state and thumb drawable.
    public static float getRotation(SuperbinaryFragment fragment) {
        return fragment.rotation;
    }

    public static SuperbinaryThumbDrawable getThumbDrawable(SuperbinaryFragment fragment) {
        return fragment.thumbDrawable;
    }

    /**
     * Only stores the angle and returns it. It does not rotate mThumb or the drawable, and it does
     * not set isAnswerPossible.
     */
    public static float setRotation(SuperbinaryFragment fragment, float rotation) {
        fragment.rotation = rotation;
        return rotation;
    }
}
