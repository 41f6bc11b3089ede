package unnamed;

import com.mintegral.msdk.base.webview.ProgressBar;

/**
 * Runnable that only calls invalidate() on the given bar when run.
 */
public final class InvalidateTask implements Runnable
{
	private final ProgressBar bar;

	public InvalidateTask(ProgressBar paramProgressBar)
	{
		this.bar = paramProgressBar;
	}

	@Override
	public final void run()
	{
		bar.invalidate();
	}
}
