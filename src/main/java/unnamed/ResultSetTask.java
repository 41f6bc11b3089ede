package unnamed;

import com.urbanairship.PendingResult;

public final class ResultSetTask implements Runnable
{
	private final PendingResult result;

	public ResultSetTask(PendingResult paramPendingResult)
	{
		this.result = paramPendingResult;
	}

	@Override
	public void run()
	{
		// Completes the pending result with null when run.
		this.result.setResult(null);
	}
}
