/*
 * Runnable that, when run, calls OnBufferingEnd on each of the two objects returned by b.p and b.q
 * for the stored player.
 */
package unnamed;

public final class BufferingEndNotifier implements Runnable {
    public final com.mintegral.msdk.playercommon.b player;

    public BufferingEndNotifier(com.mintegral.msdk.playercommon.b player) {
        this.player = player;
    }

    @Override
    public final void run() {
        // Each target is null-checked on its own, so a missing first target does not stop the
        // second from being notified.
        if (com.mintegral.msdk.playercommon.b.p(this.player) != null) {
            com.mintegral.msdk.playercommon.b.p(this.player).OnBufferingEnd();
        }
        if (com.mintegral.msdk.playercommon.b.q(this.player) != null) {
            com.mintegral.msdk.playercommon.b.q(this.player).OnBufferingEnd();
        }
    }
}
