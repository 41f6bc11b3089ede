/*
 * Animator update listener that, on every frame, scrolls the tab layout horizontally to the
 * animator's current value, with vertical scroll kept at zero.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.TabLayout;

public class TabScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tabLayout;

    public TabScrollAnimatorListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, or this cast throws.
        this.tabLayout.scrollTo((Integer) animation.getAnimatedValue(), 0);
    }
}
