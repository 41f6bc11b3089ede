/*
 * Timer task that, when fired, logs a message and passes its stored string to a static call on the
 * player, unless the first player check holds and the second does not.
 */
package unnamed;

import java.util.TimerTask;

public final class BufferTimeoutTask2 extends TimerTask {
    public final com.mintegral.msdk.playercommon.d player;
    public final String value;

    public BufferTimeoutTask2(com.mintegral.msdk.playercommon.d player, String value) {
        this.player = player;
        this.value = value;
    }

    @Override
    public final void run() {
        // Exceptions are printed, not rethrown, so they never reach the timer thread.
        try {
            if (!com.mintegral.msdk.playercommon.d.h(this.player) || com.mintegral.msdk.playercommon.d.f(this.player)) {
                com.mintegral.msdk.base.utils.g.d("VideoFeedsPlayer", "缓冲超时");
                com.mintegral.msdk.playercommon.d.a(this.player, this.value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
