/*
 * Animator listener for a bottom bar's exit. When the animation starts, it asks the bar's content
 * to animate out with no delay over 180 ms; when the animation ends, it passes the stored dismiss
 * event back to the bar.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.BaseTransientBottomBar;

public class SnackbarAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public final int dismissEvent;

    public SnackbarAnimatorListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar.a(this.bar).animateContentOut(0, 180);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.c(this.dismissEvent);
    }
}
