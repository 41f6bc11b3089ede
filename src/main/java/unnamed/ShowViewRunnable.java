/*
 * Runnable that sets the object returned by the player's static accessor l to visible (0 is
 * View.VISIBLE), and does nothing when l returns null.
 */
package unnamed;

public final class ShowViewRunnable implements Runnable {
    public final com.mintegral.msdk.playercommon.d player;

    public ShowViewRunnable(com.mintegral.msdk.playercommon.d player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (com.mintegral.msdk.playercommon.d.l(this.player) != null) {
            com.mintegral.msdk.playercommon.d.l(this.player).setVisibility(0);
        }
    }
}
