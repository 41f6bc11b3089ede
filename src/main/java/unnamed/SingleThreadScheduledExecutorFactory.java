/*
 * Supplies Google Play services' pooled executor provider with a plain single-thread scheduled
 * executor from Executors; each call returns a new executor.
 */
package unnamed;

import com.google.android.gms.common.providers.PooledExecutorsProvider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SingleThreadScheduledExecutorFactory implements PooledExecutorsProvider.PooledExecutorFactory
{
	@Override
	public final ScheduledExecutorService newSingleThreadScheduledExecutor()
	{
		return Executors.newSingleThreadScheduledExecutor();
	}
}
