/*
 * Shows a two-axis question in which the user drags a round thumb across a square area bounded by
 * four labelled end icons, and turns the thumb's position into an answer. onViewCreated waits for
 * layout through two posted runnables, then sizes the square from the screen width and the
 * measured title, axis line and comment button, and adds icons, labels, a touch area and the thumb
 * to the container. Touches on the area or on the thumb feed updateThumbPosition, which moves and
 * clamps the thumb, fades the icons and labels toward the nearer ends and marks an answer as
 * possible. answer() maps posX and posY to fractions of their ranges.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sydania.model.question.Question;
import com.sydania.preferences.UserPreferences;
import com.sydania.utils.ColorUtils;
import com.sydania.utils.Tuple;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnorio.frankly.R;
import com.jalnorio.frankly.collector.MapCollector;
import com.jalnorio.frankly.util.Storage;
import com.jalnorio.frankly.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.XMaxIconClickListener;
import unnamed.XMinIconClickListener;
import unnamed.ValueIncrementListener;
import unnamed.MapIncreaseClickListener;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class MapFragment extends BaseCollectorFragment {
    /**
     * Raw screen coordinates from which the next touch delta is measured; updateThumbPosition only
     * moves them while the thumb stays inside its bounds.
     */
    public float touchX;
    public float touchY;
    public RoundedImageView thumb;
    /**
     * Pixel positions in the container: during layout the min and max values first hold the axis
     * ends, and from the final step on they bound the thumb's top-left margin, which posX and posY
     * hold.
     */
    public int posX;
    public int minX;
    public int maxX;
    public int posY;
    public int minY;
    public int maxY;
    public ImageView xMinIcon;
    public ImageView xMaxIcon;
    public ImageView yMinIcon;
    public ImageView yMaxIcon;
    public ValueAnimator animator;
    public MapCollector collector;
    public TextView xMinLabelView;
    public TextView xMaxLabelView;
    public TextView yMinLabelView;
    public TextView yMaxLabelView;
    public int iconSize;
    public RelativeLayout.LayoutParams thumbParams;

    @Bind(R.id.x_line) public View mXLine;
    @Bind(R.id.y_line) public View mYLine;
    @Bind(R.id.parent_container) public RelativeLayout mParentContainer;
    @Bind(R.id.fake_comment_btn) public View mFakeCommentBtn;

    /**
     * Builds mAnswer as "y,x", each the thumb's fraction of its travel range, with y inverted; a
     * zero range gives NaN from the float division, which is replaced by 0. For example, posY at
     * minY and posX halfway give "1.0,0.5".
     */
    @Override
    public boolean answer() {
        // screen Y grows downwards, so the vertical value is inverted
        float y = 1f - (float) (posY - minY) / (maxY - minY);
        float x = (float) (posX - minX) / (maxX - minX);
        if (Float.isNaN(y)) {
            y = 0;
        }
        if (Float.isNaN(x)) {
            x = 0;
        }
        mAnswer = String.valueOf(y) + "," + String.valueOf(x);
        return super.answer();
    }

    /**
     * Returns an unattached white label at 60% opacity; the text size is taken in pixels, so
     * callers pass a value that is already scaled.
     */
    public TextView createLabel(RelativeLayout.LayoutParams layoutParams,
                                Typeface typeface, float textSize, String label) {
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(layoutParams);
        textView.setText(label);
        textView.setAlpha(0.6f);
        textView.setTypeface(typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    /**
     * Lists only the non-empty icon URLs so they can be loaded ahead of time; it also sets
     * collector, which onViewCreated builds again from the same argument.
     */
    @Override
    public List<String> getImagesToLoad() {
        List<String> result = new ArrayList<>();
        Question question = (Question) getArguments().getSerializable("question");
        collector = new MapCollector(question);
        if (!TextUtils.isEmpty(collector.xMinIconUrl))
            result.add(collector.xMinIconUrl );
        if (!TextUtils.isEmpty(collector.xMaxIconUrl))
            result.add(collector.xMaxIconUrl);
        if (!TextUtils.isEmpty(collector.yMinIconUrl))
            result.add(collector.yMinIconUrl);
        if (!TextUtils.isEmpty(collector.yMaxIconUrl))
            result.add(collector.yMaxIconUrl);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No answer is possible until the user first touches the area or the thumb.
        isAnswerPossible = false;
        Question question = (Question) getArguments().getSerializable("question");
        mQuestionTitle.setText(question.question);
        collector = new MapCollector(question);
        // The collector's background colour gives a pair of colours; the second is drawn at the
        // top and fades to the first at the bottom.
        Tuple<Integer,Integer> colors = ColorUtils.getColorsTupleByColor(collector.backgroundcolor);
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{colors.second, colors.first}));
        view.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.base_16dp), 0, 0);
        mQuestionTitle.setTypeface(ResourcesCompat.getFont(mActivity,R.font.avenir_heavy));
        // The heights of the title, axis line and comment button are only known after layout, so
        // all sizing runs in a posted runnable, and the geometry runs in a second runnable posted
        // from it.
        mQuestionTitle.post(() -> {
            int screenWidth = Storage.getInt("key_screen_width", -1);
            int xLineHeight = mXLine.getHeight();
            // Icons and thumb are 4/21 of the screen width, e.g. 200 px on a 1050 px wide screen.
            iconSize = screenWidth * 4 / 21;
            mQuestionTitle.post(() -> {
                // Raw axis ends come first: the top leaves room under the title for an icon, each
                // side leaves half an icon, and the bottom leaves half an icon, the comment button
                // and a third of an icon above the x line's height.
                minY = mQuestionTitle.getHeight() + iconSize;
                minX = iconSize / 2;
                int extraSpaceHeight = xLineHeight - iconSize / 2 - mFakeCommentBtn.getHeight();
                maxY = extraSpaceHeight - iconSize / 3;
                maxX = screenWidth - iconSize / 2;
                // Shrinks the longer axis equally at both ends so the area is square: an x range
                // of 850 against a y range of 650 gives diffX 200 and x bounds 200..850 (from
                // 100..950), while a diffX of -100 moves minY down by 50 and maxY up by 50.
                int diffX = maxX - minX - (maxY - minY);
                if (diffX > 0) {
                    minX += diffX / 2;
                    maxX -= diffX / 2;
                } else {
                    minY -= diffX / 2;
                    maxY += diffX / 2;
                }

                // The vertical axis is centred and runs from half an icon below minY to half an
                // icon above maxY, its bottom margin measured against the x line's height; the
                // horizontal axis is inset one icon at each side and centred between minY and
                // maxY.
                int lineWidth = getResources().getDimensionPixelSize(R.dimen.element_margin);
                RelativeLayout.LayoutParams lineParameters = new RelativeLayout.LayoutParams(lineWidth, MATCH_PARENT);
                lineParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lineParameters.setMargins(0, minY + iconSize / 2,0, xLineHeight - maxY + iconSize / 2);
                mYLine.setLayoutParams(lineParameters);

                lineParameters = new RelativeLayout.LayoutParams(MATCH_PARENT, lineWidth);
                lineParameters.setMargins(iconSize, (minY + maxY - lineWidth) / 2, iconSize, 0);
                mXLine.setLayoutParams(lineParameters);

                thumb = new RoundedImageView(mActivity);
                thumb.setCornerRadius(8000F);
                // Uses the same formula as iconSize, so smallIconMargin works out to 0 and each
                // side icon sits flush with its edge.
                int iconViewSize = screenWidth * 4 / 21;
                int smallIconMargin = (iconSize - iconViewSize) / 2;
                // Each end icon is centred on an axis end, starts at 60% opacity, takes its axis
                // label as its accessibility description, and loads an image only when its URL is
                // non-empty.
                xMinIcon = new ImageView(mActivity);
                xMinIcon.setContentDescription(collector.xMinLabel);
                RelativeLayout.LayoutParams iconParameters = new RelativeLayout.LayoutParams(iconViewSize, iconViewSize);
                iconParameters.setMargins(smallIconMargin, (minY + maxY - iconViewSize) / 2, 0, 0);
                xMinIcon.setLayoutParams(iconParameters);
                xMinIcon.setAlpha(0.6f);
                mParentContainer.addView(xMinIcon);
                if (collector.xMinIconUrl.length() > 0)
                    Picasso.get().load(collector.xMinIconUrl).into(xMinIcon);

                xMaxIcon = new ImageView(mActivity);
                xMaxIcon.setContentDescription(collector.xMaxLabel);
                iconParameters = new RelativeLayout.LayoutParams(iconViewSize, iconViewSize);
                iconParameters.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconParameters.setMargins(0, (minY + maxY - iconViewSize) / 2, smallIconMargin, 0);
                xMaxIcon.setLayoutParams(iconParameters);
                xMaxIcon.setAlpha(0.6f);
                mParentContainer.addView(xMaxIcon);
                if (collector.xMaxIconUrl.length() > 0)
                    Picasso.get().load(collector.xMaxIconUrl).into(xMaxIcon);

                // yMinIcon is centred on maxY, the bottom, and yMaxIcon on minY, the top, which
                // matches the inverted y in answer().
                yMinIcon = new ImageView(mActivity);
                yMinIcon.setContentDescription(collector.yMinLabel);
                iconParameters = new RelativeLayout.LayoutParams(iconViewSize, iconViewSize);
                iconParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconParameters.setMargins(0, maxY - iconViewSize / 2, 0, 0);
                yMinIcon.setLayoutParams(iconParameters);
                yMinIcon.setAlpha(0.6f);
                mParentContainer.addView(yMinIcon);
                if (collector.yMinIconUrl.length() > 0)
                    Picasso.get().load(collector.yMinIconUrl).into(yMinIcon);

                yMaxIcon = new ImageView(mActivity);
                yMaxIcon.setContentDescription(collector.yMaxLabel);
                iconParameters = new RelativeLayout.LayoutParams(iconViewSize, iconViewSize);
                iconParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconParameters.setMargins(0, minY - iconViewSize / 2, 0, 0);
                yMaxIcon.setLayoutParams(iconParameters);
                yMaxIcon.setAlpha(0.6f);
                mParentContainer.addView(yMaxIcon);
                if (collector.yMaxIconUrl.length() > 0)
                    Picasso.get().load(collector.yMaxIconUrl).into(yMaxIcon);

                Typeface arial = ResourcesCompat.getFont(mActivity, R.font.arial);
                // Text scales with the icon but never exceeds the normal text dimension; for
                // example, 200 / 4.5 gives about 44 px before that cap applies.
                float textSize = Math.min(iconViewSize / 4.5f,
                        getResources().getDimensionPixelSize(R.dimen.text_normal));
                RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                int textMarginLeft = getResources().getDimensionPixelOffset(R.dimen.double_element_margin);
                // The x labels sit just below the side icons, the left one starting a double
                // margin in; all labels are hidden from accessibility because the icons already
                // carry the same text as descriptions.
                int textMarginTop = (minY + maxY + iconViewSize) / 2;
                labelParams.setMargins(textMarginLeft, textMarginTop,
                        screenWidth - iconViewSize - getResources().getDimensionPixelOffset(R.dimen.double_element_margin) * 2, 0);
                xMinLabelView = createLabel(labelParams, arial, textSize, collector.xMinLabel);
                xMinLabelView.setGravity(Gravity.LEFT);
                xMinLabelView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                labelParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                labelParams.setMargins(screenWidth - iconViewSize -
                                getResources().getDimensionPixelOffset(R.dimen.double_element_margin) * 2,
                        (minY + maxY + iconViewSize) / 2,
                        getResources().getDimensionPixelOffset(R.dimen.double_element_margin), 0);
                xMaxLabelView = createLabel(labelParams, arial, textSize, collector.xMaxLabel);
                xMaxLabelView.setGravity(Gravity.RIGHT);
                xMaxLabelView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                labelParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                labelParams.setMargins(0, maxY + iconViewSize / 2 - smallIconMargin, 0, 0);
                yMinLabelView = createLabel(labelParams, arial, textSize, collector.yMinLabel);
                yMinLabelView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                labelParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // The top label sits above the top icon by its text size plus a double margin;
                // Math.round is needed because textSize turns the sum into a float.
                labelParams.setMargins(0,
                        Math.round(minY - iconViewSize / 2 - smallIconMargin - textSize -
                                getResources().getDimensionPixelSize(R.dimen.double_element_margin)), 0, 0);
                yMaxLabelView = createLabel(labelParams, arial, textSize, collector.yMaxLabel);
                yMaxLabelView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                // Transparent touch area spanning the same height as the vertical axis, between
                // the side icons; it is added before the labels and the thumb, so those are drawn
                // above it.
                FrameLayout layout = new FrameLayout(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                params.setMargins(iconSize, minY + iconSize / 2, iconSize, xLineHeight - maxY + iconSize / 2);
                layout.setLayoutParams(params);

                mParentContainer.addView(layout);
                mParentContainer.addView(xMinLabelView);
                mParentContainer.addView(xMaxLabelView);
                mParentContainer.addView(yMinLabelView);
                mParentContainer.addView(yMaxLabelView);

                // The icons get click listeners only when Util reports that accessibility is
                // enabled.
                if (Util.isAccessibilityEnabled(getActivity())) {
                    xMinIcon.setOnClickListener(new XMinIconClickListener(this));
                    xMaxIcon.setOnClickListener(new XMaxIconClickListener(this));
                    yMinIcon.setOnClickListener(new ValueIncrementListener(this));
                    yMaxIcon.setOnClickListener(new MapIncreaseClickListener(this));
                }


                thumbParams = new RelativeLayout.LayoutParams(iconSize, iconSize);

                // The thumb is placed by its top-left margin, so its travel ends one icon before
                // the axis ends; it starts in the centre of that range.
                maxY -= iconSize;
                maxX -= iconSize;
                posX = (minX + maxX) / 2;
                posY = (minY + maxY) / 2;
                thumbParams.setMargins(posX, posY, 0, 0);
                thumb.setLayoutParams(thumbParams);

                mParentContainer.addView(thumb);

                // A press on the area glides the thumb toward the finger: the reference point is
                // set from the thumb's position, then a 100 ms animation feeds points from there
                // to the raw touch into updateThumbPosition, whose in-range deltas add up to that
                // distance; later moves drag the thumb directly.
                View.OnTouchListener onTouchListener = (v, event) -> {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            isAnswerPossible = true;
                            touchX = posX + iconSize / 2;
                            touchY = posY + iconSize + iconSize/ 4;

                            PropertyValuesHolder x = PropertyValuesHolder.ofFloat("x", touchX, event.getRawX());
                            PropertyValuesHolder y = PropertyValuesHolder.ofFloat("y", touchY, event.getRawY());
                            animator = ValueAnimator.ofPropertyValuesHolder(x, y);
                            animator.addUpdateListener(animation -> updateThumbPosition((float) animation.getAnimatedValue("x"),
                                    (float) animation.getAnimatedValue("y")));
                            animator.setDuration(100);
                            animator.start();

                            break;
                        case MotionEvent.ACTION_MOVE:
                            updateThumbPosition(event.getRawX(), event.getRawY());
                            break;
                    }
                    // Returning true consumes the gesture, so the MOVE events that follow keep
                    // arriving here.
                    return true;
                };

                layout.setOnTouchListener(onTouchListener);

                // On the thumb itself the press point becomes the reference, so a drag moves the
                // thumb by the finger's offset without a jump.
                thumb.setOnTouchListener((v, event) -> {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_DOWN:
                            isAnswerPossible = true;
                            touchX = event.getRawX();
                            touchY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            updateThumbPosition(event.getRawX(), event.getRawY());
                            break;
                    }
                    return true;
                });

                thumb.setBackground(getResources().getDrawable(R.drawable.white_circle_bg));

                // Unless the question hides it, the current user's picture fills the thumb,
                // centre-cropped to its square.
                if (!collector.hideSelfPicture)
                    Picasso.get()
                            .load(String.format("https://app.survey.example/users/%d?medium",
                                    UserPreferences.get().getUserId()))
                            .fit()
                            .centerCrop()
                            .into(thumb);
            });
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Moves the thumb by the finger's travel since the last reference, clamps each axis, fades the
     * icons and labels, then applies the new margins; it runs from both touch listeners and from
     * each animation frame.
     */
    public final void updateThumbPosition(float rawX, float rawY) {
        posY += Math.round(rawY - touchY);
        posX += Math.round(rawX - touchX);

        // The reference follows the finger only while the thumb is in range; when the thumb is
        // clamped it stays at the old point. With touchY 500 and the thumb at minY + 10, moving
        // the finger to 480 pins the thumb at minY, and a later 505 puts it at minY + 5.
        if (posY < minY)
            posY = minY;
        else if (posY > maxY)
            posY = maxY;
        else
            touchY = rawY;

        if (posX < minX)
            posX = minX;
        else if (posX > maxX)
            posX = maxX;
        else
            touchX = rawX;
        // Each position becomes a 0..0.8 fraction, with y inverted so the top gives 0.8; near ends
        // rise toward alpha 1 and far ends drop to 0.2. At the left edge x is 0, so xMin shows at
        // 1 and xMax at 0.2.
        float y = 0.8f * (1f - (float) (posY - minY) / (maxY - minY));
        float x = (float) (posX - minX) / (maxX - minX) * 0.8f;
        xMinIcon.setAlpha(1f - x);
        xMinLabelView.setAlpha(1f - x);

        xMaxIcon.setAlpha(0.2f + x);
        xMaxLabelView.setAlpha(0.2f + x);

        yMinIcon.setAlpha(1f - y);
        yMinLabelView.setAlpha(1f - y);

        yMaxIcon.setAlpha(0.2f + y);
        yMaxLabelView.setAlpha(0.2f + y);

        thumbParams.setMargins(posX, posY, 0, 0);
        thumb.setLayoutParams(thumbParams);
        isAnswerPossible = true;
    }
}
