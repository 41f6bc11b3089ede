/*
 * Resumes playback after a seek. When the seek completes, it starts the player returned by
 * b.a(player) if it is not already playing, calls b.i on the player, and logs the seek position it
 * was built with. Any Throwable is printed rather than thrown.
 */
package unnamed;

import android.media.MediaPlayer;

public final class SeekCompleteListener
  implements MediaPlayer.OnSeekCompleteListener
{
  public final com.mintegral.msdk.playercommon.b player;
  public final int seekPosition;
  
  public SeekCompleteListener(com.mintegral.msdk.playercommon.b paramPlayer, int paramInt)
  {
    player = paramPlayer;
    seekPosition = paramInt;
  }
  
  @Override
  public final void onSeekComplete(MediaPlayer paramMediaPlayer)
  {
    try
    {
      if (!com.mintegral.msdk.playercommon.b.a(player).isPlaying())
      {
        com.mintegral.msdk.playercommon.b.a(player).start();
        com.mintegral.msdk.base.utils.g.b("VideoFeedsPlayer", "seekTo start");
      }
      com.mintegral.msdk.playercommon.b.i(player);
      com.mintegral.msdk.base.utils.g.b("VideoFeedsPlayer", "==================seekTo 指定进度 curposition:" + seekPosition);
      return;
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
  }
}
