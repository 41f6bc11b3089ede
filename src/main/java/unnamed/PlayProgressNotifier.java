/*
 * Runnable carrying a position and a duration. When run, it passes both to onPlayProgress on what
 * b.p(player) and then b.q(player) return, skipping whichever is null.
 */
package unnamed;

public final class PlayProgressNotifier implements Runnable {
    public final com.mintegral.msdk.playercommon.b player;
    public final int position;
    public final int duration;

    public PlayProgressNotifier(com.mintegral.msdk.playercommon.b player, int position, int duration) {
        this.player = player;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void run() {
        if (com.mintegral.msdk.playercommon.b.p(player) != null) {
            com.mintegral.msdk.playercommon.b.p(player).onPlayProgress(this.position, this.duration);
        }
        if (com.mintegral.msdk.playercommon.b.q(player) != null) {
            com.mintegral.msdk.playercommon.b.q(player).onPlayProgress(this.position, this.duration);
        }
    }
}
