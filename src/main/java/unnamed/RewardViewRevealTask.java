/*
 * Reveals the view returned by MTGRewardVideoActivity.a: its background becomes transparent (color
 * 0), it is made visible, and it is raised above its siblings.
 */
package unnamed;

import android.view.View;

import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

public final class RewardViewRevealTask implements Runnable {
  public final MTGRewardVideoActivity activity;

  public RewardViewRevealTask(MTGRewardVideoActivity activity) {
    this.activity = activity;
  }

  @Override public final void run() {
    MTGRewardVideoActivity.a(activity).setBackgroundColor(0);
    MTGRewardVideoActivity.a(activity).setVisibility(View.VISIBLE);
    MTGRewardVideoActivity.a(activity).bringToFront();
  }
}
