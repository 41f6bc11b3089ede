/*
 * Captures a service, a name and a timestamp so that the static zza.a call can run later with
 * those values fixed at construction.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zza;

public final class ServiceEventRunnable implements Runnable
{
	public final zza service;
	public final String name;
	public final long timestamp;

	public ServiceEventRunnable(zza service, String name, long timestamp)
	{
		this.service = service;
		this.name = name;
		this.timestamp = timestamp;
	}

	@Override
	public final void run()
	{
		zza.a(service, name, timestamp);
	}
}
