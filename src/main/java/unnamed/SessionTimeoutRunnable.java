/*
 * When run, calls set on zzgu().q with the captured timeout, then logs "Session timeout duration
 * set" with that value, so the log line follows the store.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzda;

public final class SessionTimeoutRunnable implements Runnable
{
	public final zzda measurement;
	public final long timeout;

	public SessionTimeoutRunnable(zzda measurement, long timeout)
	{
		this.measurement = measurement;
		this.timeout = timeout;
	}

	@Override
	public final void run()
	{
		measurement.zzgu().q.set(timeout);
		measurement.zzgt().zzjn().zzg("Session timeout duration set", timeout);
	}
}
