// Stand-in for the Mintegral ad SDK class com.mintegral.msdk.reward.player.MTGRewardVideoActivity: plain, shows no ads.
package com.mintegral.msdk.reward.player;

public class MTGRewardVideoActivity {
    public static android.view.View a(com.mintegral.msdk.reward.player.MTGRewardVideoActivity p0) { return null; }
}
