/*
 * Delivers one progress report, with the progress and duration given at construction, to up to two
 * listeners taken from d.m and d.n. The m listener is notified first, and a getter that returns
 * null is skipped.
 */
package unnamed;

public final class PlayProgressNotifier2 implements Runnable {

    public final com.mintegral.msdk.playercommon.d player;
    public final int progress;
    public final int duration;

    public PlayProgressNotifier2(com.mintegral.msdk.playercommon.d player, int progress, int duration) {
        super();

        this.player = player;
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public final void run() {

        if (com.mintegral.msdk.playercommon.d.m(this.player) != null) {
            com.mintegral.msdk.playercommon.d.m(this.player).onPlayProgress(this.progress, this.duration);
        }

        if (com.mintegral.msdk.playercommon.d.n(this.player) != null) {
            com.mintegral.msdk.playercommon.d.n(this.player).onPlayProgress(this.progress, this.duration);
        }
    }
}
