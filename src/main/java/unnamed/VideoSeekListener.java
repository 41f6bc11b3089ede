/*
 * Seek-complete callback that runs a playback start sequence on the player wrapper, but only when
 * b.g(player) is true. It calls a series of player hooks, starts the MediaPlayer returned by b.a
 * if there is one, and logs the position and prepare state.
 */
package unnamed;

import android.media.MediaPlayer;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.playercommon.b;

/**
 * 视屏监听器
 */
public final class VideoSeekListener implements MediaPlayer.OnSeekCompleteListener {
    public final b player;

    public VideoSeekListener(b player) {
        this.player = player;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        try {
            if (b.g(player)) {
                b.e(player);
                b.h(player);
                if (null != b.a(player)) {
                    b.i(player);
                    // When b.j is false, the duration in milliseconds is divided by 1000 before it
                    // is passed to b.b. For example, 125500 ms gives 125. k then runs.
                    if (!b.j(player)) {
                        b.b(player, b.a(player).getDuration() / 1000);
                        g.b("VideoFeedsPlayer", "onPlayStarted()，getCurrentPosition:" + b.a(player).getCurrentPosition());
                        b.k(player);
                    }
                    b.a(player).start();
                }
                b.l(player);
                b.m(player);
                g.b("VideoFeedsPlayer", "onprepare mCurrentPosition:" + b.b(player) + " onprepare 开始播放 mHasPrepare：" + b.f(player));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
