package unnamed;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.playercommon.b;

import java.util.TimerTask;

public final class BufferTimeoutTask extends TimerTask
{
	public final b player;
	public final String message;

	public BufferTimeoutTask(b paramB, String paramString)
	{
		this.player = paramB;
		this.message = paramString;
	}

	@Override
	public final void run()
	{
		try
		{
			// Calls b.a with the stored message when either check holds. Exceptions are printed,
			// not rethrown.
			if (!(b.f(player)) || b.d(player))
			{
				g.d("VideoFeedsPlayer", "缓冲超时");
				b.a(player, message);
			}
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
