/*
 * Runnable that calls d.o and d.p on the player. Then, if d.a(player) returns a non-null object,
 * it calls player.b(), calls release() on that object, and calls d.q and d.a(player, false). Any
 * Throwable is caught and passed to g.c with its message, so a failing step skips the remaining
 * ones without escaping run.
 */
package unnamed;

public final class VideoPlayerReleaseTask implements Runnable {
    public final com.mintegral.msdk.playercommon.d player;

    public VideoPlayerReleaseTask(com.mintegral.msdk.playercommon.d player) {
        this.player = player;
    }

    @Override
    public final void run() {
        try {
            com.mintegral.msdk.base.utils.g.b("VideoFeedsPlayer", "releasePlayer");
            com.mintegral.msdk.playercommon.d.o(this.player);
            com.mintegral.msdk.playercommon.d.p(this.player);
            if (com.mintegral.msdk.playercommon.d.a(this.player) != null) {
                this.player.b();
                com.mintegral.msdk.playercommon.d.a(this.player).release();
                com.mintegral.msdk.playercommon.d.q(this.player);
                com.mintegral.msdk.playercommon.d.a(this.player, false);
            }
        } catch (Throwable throwable) {
            com.mintegral.msdk.base.utils.g.c("VideoFeedsPlayer", throwable.getMessage(), throwable);
        }
    }
}
