/*
 * Applies each animated integer value to the bottom bar's view. BaseTransientBottomBar.a() picks
 * the method: a relative offsetTopAndBottom shift or an absolute translationY.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.view.ViewCompat;

public class BottomBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int startValue;
    /**
     * Value applied on the previous frame. offsetTopAndBottom is relative, so only the change
     * since that frame is passed.
     */
    public int lastValue;
    public final BaseTransientBottomBar bar;

    public BottomBarAnimationListener(BaseTransientBottomBar bar, int startValue) {
        this.bar = bar;
        this.startValue = startValue;
        this.lastValue = this.startValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (Integer) animator.getAnimatedValue();
        if (BaseTransientBottomBar.a()) {
            // Example: lastValue 100 and value 80 shift the view by -20 pixels.
            ViewCompat.offsetTopAndBottom(this.bar.view, value - this.lastValue);
        } else {
            this.bar.view.setTranslationY((float) value);
        }
        this.lastValue = value;
    }
}
