/*
 * Runnable that hands its stored argument and name to a static RewardJs call, so the call can run
 * later on whichever thread executes it.
 */
package unnamed;

import com.mintegral.msdk.video.js.bridge.RewardJs;

public final class RewardJsInvoker implements Runnable {

    public final RewardJs rewardJs;

    public final Object argument;

    public final String name;

    public RewardJsInvoker(RewardJs rewardJs, Object obj, String str) {
        this.rewardJs = rewardJs;
        this.argument = obj;
        this.name = str;
    }

    @Override
    public final void run() {
        RewardJs.f(this.rewardJs, this.argument, this.name);
    }
}
