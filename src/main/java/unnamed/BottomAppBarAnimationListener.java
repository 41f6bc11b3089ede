/*
 * Animator listener that, when an animation ends, calls BottomAppBar.a with the bar and a null
 * Animator. Android also reports an end after a cancel, so this call runs for cancelled animations
 * too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.a(bar, (Animator) null);
    }
}
