/*
 * Animator listener that slides a CircleIndicator by copying each animated integer into its start
 * X position and then redrawing it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.sydania.ui.component.indicator.CircleIndicator;

public class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final CircleIndicator indicator;
    
    public IndicatorAnimatorListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt, or this
        // cast fails.
        int startPosX = (Integer)animator.getAnimatedValue();
        // The redraw is skipped when the value has not changed, for example when two consecutive
        // frames both yield 40.
        if (indicator.getStartPosX() != startPosX) {
            indicator.setStartPosX(startPosX);
            indicator.invalidate();
        }
    }
}
