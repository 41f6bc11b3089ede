/*
 * Runs a wrapped task while keeping a shared atomic count of running tasks, logging the count as
 * it rises and as it falls.
 */
package unnamed;

public class CountedThreadTask implements Runnable {
	public final com.ss.android.downloadlib.d.a.c task;

	public CountedThreadTask(com.ss.android.downloadlib.d.a.c task) {
		this.task = task;
	}

	@Override
	public void run() {
		com.ss.android.downloadlib.d.b.a("ThreadPlus", "thread count: " + com.ss.android.downloadlib.d.a.c.d.incrementAndGet());

		// Exceptions are caught and logged so the counter is still decremented after a crashed
		// task.
		try {
			this.task.run();
		} catch (Exception container) {
			com.ss.android.downloadlib.d.b.a("ThreadPlus", "Thread crashed!", container);
		}

		com.ss.android.downloadlib.d.b.a("ThreadPlus", "thread count: " + com.ss.android.downloadlib.d.a.c.d.decrementAndGet());
	}
}
