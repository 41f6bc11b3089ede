/*
 * Animator listener that overrides only the start callback and passes the animator to an inherited
 * adapter method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStartListener extends AnimatorListenerAdapter {

  @Override public void onAnimationStart(Animator animator) {
    super.onAnimationEnd(animator);
  }

}
