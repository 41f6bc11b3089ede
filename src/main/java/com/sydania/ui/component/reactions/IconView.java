/*
 * Builds one reaction icon for the popup as a RelativeLayout holding three bottom-aligned, centred
 * ImageViews: a glow, a tinted circle and the icon itself. appear() pops the circle and icon in
 * from zero size, and setSize() moves between small, medium and large modes. Each mode change
 * animates the scale of the circle and icon, their bottom margin, the glow's opacity and this
 * view's own width inside its LinearLayout parent. The running width animator and one margin
 * animator per child are kept, so a new request cancels the animation still running for the same
 * property.
 */
package com.sydania.ui.component.reactions;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.andfrankly.app.R;

import java.util.HashMap;
import java.util.Map;

public class IconView extends RelativeLayout {

    /**
     * Size states passed to setSize; size starts at MODE_MEDIUM, so the first call with
     * MODE_MEDIUM does nothing.
     */
    public static final int MODE_SMALL = 0;
    public static final int MODE_MEDIUM = 1;
    public static final int MODE_LARGE = 2;


    /**
     * Multipliers for both the children's view scale and this view's width target; with popupSize
     * 100 px, large targets a width of 140 and small a width of 80.
     */
    public static final float SCALE_FACTOR_SMALL = 0.8f;
    public static final float SCALE_FACTOR_LARGE = 1.4f;
    public static final float SCALE_FACTOR_NORMAL = 1f;

    /**
     * Set only by the three-argument constructor; the AttributeSet constructor leaves both at 0.
     */
    public int iconRes;
    public int tintColor;

    public ImageView iconImage, circleBg, glowView;
    /**
     * Side length in pixels of the circle and icon, read from the reaction_image_popup dimen;
     * every width target and the large bottom margin derive from it.
     */
    public int popupSize;
    public int size = MODE_MEDIUM;
    /**
     * Last width written by the size animator; 0 means unset, and setSize seeds it with popupSize
     * so the first animation starts from the base width.
     */
    public int animatedSize;

    /**
     * Only the latest width animation may run; setSize cancels this one before starting the next.
     */
    private ValueAnimator sizeAnimator;
    /**
     * Latest bottom-margin animator per child, so a new target for a view stops the one still
     * running for it.
     */
    private final Map<View, ValueAnimator> marginAnimators = new HashMap<>();

    public IconView(Context context, int iconRes, int tintColor) {
        super(context);
        popupSize = (int) getContext().getResources().getDimension(R.dimen.reaction_image_popup);
        // Both fields are assigned before setupViews, which reads them when building the circle
        // and the icon.
        this.iconRes = iconRes;
        this.tintColor = tintColor;
        setupViews();
    }

    public IconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        popupSize = (int) getContext().getResources().getDimension(R.dimen.reaction_image_popup);
        setupViews();
    }

    /**
     * Children are added glow, circle, icon, so each draws over the one before. The glow keeps the
     * icon_size dimen and starts fully transparent, while the circle and icon get popupSize.
     */
    public final void setupViews() {

        glowView = new ImageView(getContext());
        glowView.setImageResource(R.drawable.shape_circle_radial_gradient);
        RelativeLayout.LayoutParams glowLayoutParams = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.icon_size), (int) getContext().getResources().getDimension(R.dimen.icon_size));
        glowLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        glowLayoutParams.addRule(CENTER_HORIZONTAL);
        glowView.setLayoutParams(glowLayoutParams);
        glowView.setAlpha(0f);
        addView(glowView);

        circleBg = new ImageView(getContext());
        circleBg.setImageResource(R.drawable.white_circle_bg);
        // Multiplying the white circle drawable by tintColor paints it in that colour.
        circleBg.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        RelativeLayout.LayoutParams circleBgLayoutParams = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.icon_size), (int) getContext().getResources().getDimension(R.dimen.icon_size));
        circleBgLayoutParams.addRule(CENTER_HORIZONTAL);
        circleBgLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        circleBgLayoutParams.width = popupSize;
        circleBgLayoutParams.height = popupSize;
        circleBg.setLayoutParams(circleBgLayoutParams);
        addView(circleBg);

        iconImage = new ImageView(getContext());
        iconImage.setImageResource(iconRes);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.icon_size), (int) getContext().getResources().getDimension(R.dimen.icon_size));
        iconLayoutParams.addRule(CENTER_HORIZONTAL);
        iconLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        iconLayoutParams.width = popupSize;
        iconLayoutParams.height = popupSize;
        iconImage.setLayoutParams(iconLayoutParams);
        addView(iconImage);
    }

    public void appear(int delay) {
        AnimationSet popupAnimation = new AnimationSet(true);
        // Scales from 0 to 1 on both axes with the pivot at the horizontal centre and bottom edge,
        // so the icon grows upward from its base.
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setStartOffset(delay);
        popupAnimation.addAnimation(scaleAnimation);
        // Duration set on the set applies to the scale; with a delay of 300 the pop runs from 300
        // ms to 450 ms.
        popupAnimation.setDuration(150);

        iconImage.startAnimation(popupAnimation);
        circleBg.startAnimation(popupAnimation);
    }

    /**
     * Both axes are animated from their current values to targetScale through the view's property
     * animator.
     */
    public final void animateScale(View view, float targetScale) {
        view.animate().scaleX(targetScale).start();
        view.animate().scaleY(targetScale).start();
    }

    /**
     * Requires RelativeLayout.LayoutParams on the view; the same params object is mutated and
     * reapplied on each frame so the new margin is laid out.
     */
    public final void animateBottomMargin(View view, int targetMargin) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();

        // Cancelling first keeps an older animation from overwriting the margin after the new one
        // starts.
        ValueAnimator previous = marginAnimators.get(view);
        if (previous != null) {
            previous.cancel();
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.bottomMargin, targetMargin);
        marginAnimators.put(view, valueAnimator);
        valueAnimator.addUpdateListener(animation -> {
            layoutParams.bottomMargin = (int) animation.getAnimatedValue();
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.start();

    }

    /**
     * Any value other than MODE_LARGE or MODE_SMALL takes the normal branch. Example with
     * popupSize 100, medium to large: width animates 100 to 140, scale 1 to 1.4, bottom margin 0
     * to 50, glow alpha to 1.
     */
    public void setSize(int newSize) {
        // Seeds the start width on the first call, so the animation does not start from 0.
        if(animatedSize == 0)  {
            animatedSize = popupSize;
        }


        if (newSize != size) {
            final ValueAnimator valueAnimator;
            if (newSize == MODE_LARGE) {
                valueAnimator = ValueAnimator.ofInt(animatedSize, (int) (popupSize * SCALE_FACTOR_LARGE));
                animateScale(iconImage, SCALE_FACTOR_LARGE);
                animateScale(circleBg, SCALE_FACTOR_LARGE);
                // Large mode lifts the circle and icon by half of popupSize; the other two modes
                // bring them back to 0.
                animateBottomMargin(iconImage, popupSize / 2);
                animateBottomMargin(circleBg, popupSize / 2);

                glowView.animate().alpha(1f).start();
            } else if (newSize == MODE_SMALL) {
                valueAnimator = ValueAnimator.ofInt(animatedSize, (int) (popupSize * SCALE_FACTOR_SMALL));

                animateScale(iconImage, SCALE_FACTOR_SMALL);
                animateScale(circleBg, SCALE_FACTOR_SMALL);
                animateBottomMargin(iconImage, 0);
                animateBottomMargin(circleBg, 0);
                glowView.animate().alpha(0f).start();
            } else {
                valueAnimator = ValueAnimator.ofInt(animatedSize, (int) (popupSize * SCALE_FACTOR_NORMAL));

                animateScale(iconImage, SCALE_FACTOR_NORMAL);
                animateScale(circleBg, SCALE_FACTOR_NORMAL);
                animateBottomMargin(iconImage, 0);
                animateBottomMargin(circleBg, 0);
                glowView.animate().alpha(0f).start();
            }

            // Requires this view to sit in a LinearLayout. Each frame sets the width and fixes the
            // height at twice popupSize, leaving room for the lifted icon.
            valueAnimator.addUpdateListener(animation -> {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                layoutParams.width = (int) animation.getAnimatedValue();
                layoutParams.height = popupSize * 2;
                // Recording the current width lets an interrupted animation be resumed from where
                // it stopped, not from the old target.
                animatedSize = (int) animation.getAnimatedValue();
                setLayoutParams(layoutParams);
            });
            if (sizeAnimator != null) {
                sizeAnimator.cancel();
            }
            sizeAnimator = valueAnimator;
            valueAnimator.start();
            // size changes at once, so a repeat call with the same mode during the animation is
            // ignored.
            size = newSize;
        }


    }
}
