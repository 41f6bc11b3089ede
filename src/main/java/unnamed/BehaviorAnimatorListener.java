/*
 * Animator listener that, when an animation ends, calls the static
 * ExpandableTransformationBehavior.a with the stored behavior and null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.transformation.ExpandableTransformationBehavior;

public class BehaviorAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public BehaviorAnimatorListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the end event is handled here. Other animator events fall back to the adapter's
        // empty methods.
        ExpandableTransformationBehavior.a(this.behavior, null);
    }
}
