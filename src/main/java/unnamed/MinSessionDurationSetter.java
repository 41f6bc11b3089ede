/*
 * A Runnable that stores the given duration in field p of the zzgu() result and then logs the
 * value through zzgt(), so that both happen on the thread that runs it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzda;

public final class MinSessionDurationSetter implements Runnable {
	public final zzda measurementService;
	public final long sessionDuration;

	public MinSessionDurationSetter(zzda measurementService, long sessionTimeout) {
		this.measurementService = measurementService;
		this.sessionDuration = sessionTimeout;
	}

	@Override
	public final void run() {
		this.measurementService.zzgu().p.set(this.sessionDuration);
		this.measurementService.zzgt().zzjn().zzg("Minimum session duration set", this.sessionDuration);
	}

}
