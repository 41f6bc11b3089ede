/*
 * Follows one item's remove animation for DefaultItemAnimator: start and end are reported through
 * the dispatch methods, and at the end the view is restored and the holder dropped from the
 * animator's r collection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
  public final RecyclerView.ViewHolder holder;
  public final ViewPropertyAnimator viewAnimator;
  public final View itemView;
  public final DefaultItemAnimator animator;

  public RemoveAnimatorListener(DefaultItemAnimator animator,
      RecyclerView.ViewHolder holder, ViewPropertyAnimator viewAnimator, View itemView) {
    this.animator = animator;
    this.holder = holder;
    this.viewAnimator = viewAnimator;
    this.itemView = itemView;
  }

  @Override public void onAnimationEnd(Animator animator) {
    // The listener is cleared first so it does not fire again on a later animation of the same
    // view; alpha goes back to 1 so a recycled view is visible.
    viewAnimator.setListener(null);
    itemView.setAlpha(1);
    this.animator.dispatchRemoveFinished(holder);
    // r is updated before a() runs, so a() already sees this holder as removed.
    this.animator.r.remove(holder);
    this.animator.a();
  }

  @Override public void onAnimationStart(Animator animator) {
    this.animator.dispatchRemoveStarting(holder);
  }
}
