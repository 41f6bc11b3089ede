/*
 * Listener for the pull refresh layout's animation. At start it stops the refresh drawable. At end
 * it hides the refresh view, notifies the refresh-end listeners only if a notify was pending, and
 * stores the target's top as the current offset.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.sydania.ui.component.loading.PullRefreshLayout;

public class RefreshAnimationListener implements Animation.AnimationListener {

  public final PullRefreshLayout layout;

  public RefreshAnimationListener(PullRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onAnimationStart(Animation animation) { PullRefreshLayout.getRefreshDrawable(layout).stop(); }

  @Override
  public void onAnimationRepeat(Animation animation) {
    // Ignore
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    PullRefreshLayout.getRefreshView(layout).setVisibility(View.GONE);
    // The pending flag is cleared before notifying, so one pending request gives at most one round
    // of listener calls.
    if (PullRefreshLayout.isNotifyPending(layout)) {
      PullRefreshLayout.setNotifyPending(layout, false);
      layout.notifyOnRefreshAnimationEndListeners();
    }
    PullRefreshLayout.setCurrentOffsetTop(layout, PullRefreshLayout.getTarget(layout).getTop());
  }

}
