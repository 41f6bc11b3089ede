/*
 * Tracks a hide animation for a controller. On start the view is shown, and the controller records
 * state 1 and the running animator. On end both are cleared, and only when the animation was not
 * cancelled is the view set to GONE or INVISIBLE and the listener told.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final ButtonVisibilityController controller;
    public final boolean gone;
    public final ButtonVisibilityController.VisibilityListener listener;

    public VisibilityAnimatorListener(ButtonVisibilityController controller, boolean gone, ButtonVisibilityController.VisibilityListener listener) {
        this.controller = controller;
        this.gone = gone;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 0 is View.VISIBLE, so the view stays shown while the animation plays.
        this.controller.view.internalSetVisibility(0, this.gone);
        this.controller.animState = 1;
        this.controller.currentAnimator = animator;
        // Reset on every start so that a listener reused after a cancel can still finish normally.
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this flag decides whether the
        // hide completes.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Cleared whether or not the animation was cancelled, so the controller does not keep an
        // ended animator.
        this.controller.animState = 0;
        this.controller.currentAnimator = null;
        if (!this.cancelled) {
            // GONE or INVISIBLE once the animation has run to its end
            this.controller.view.internalSetVisibility(this.gone ? 8 : 4, this.gone);
            if (this.listener != null) {
                this.listener.onHidden();
            }
        }
    }
}
