/*
 * Seek-complete listener that calls the player's static helpers i, j and k, starts the stored
 * MediaPlayer if there is one, marks it via a(videoPlayer, true) and logs the position and prepare
 * state.
 */
package unnamed;

import android.media.MediaPlayer;

public final class SeekCompleteListener2 implements MediaPlayer.OnSeekCompleteListener {
    public SeekCompleteListener2(com.mintegral.msdk.playercommon.d videoPlayer, MediaPlayer player) {
        this.videoPlayer = videoPlayer;
        this.player = player;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            com.mintegral.msdk.playercommon.d.i(this.videoPlayer);
            com.mintegral.msdk.playercommon.d.j(this.videoPlayer);
            com.mintegral.msdk.playercommon.d.k(this.videoPlayer);
            // The stored player is started, not the callback argument; a null player skips both
            // the start and the flag.
            if (this.player != null) {
                this.player.start();
                com.mintegral.msdk.playercommon.d.a(this.videoPlayer, true);
            }

            com.mintegral.msdk.base.utils.g.b("VideoFeedsPlayer", "onprepare mCurrentPosition:" + com.mintegral.msdk.playercommon.d.b(this.videoPlayer) + " onprepare 开始播放 mHasPrepare：" + com.mintegral.msdk.playercommon.d.h(this.videoPlayer));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final com.mintegral.msdk.playercommon.d videoPlayer;
    public final MediaPlayer player;
}
