/*
 * Wraps the static WritePrefHandlerThread.a call on the given thread so it can be posted to run
 * later, for example after a delay.
 */
package unnamed;

import com.onesignal.OneSignalPrefs;

public class WritePrefRunnable implements Runnable {
    public final OneSignalPrefs.WritePrefHandlerThread thread;

    public WritePrefRunnable(OneSignalPrefs.WritePrefHandlerThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        OneSignalPrefs.WritePrefHandlerThread.a(this.thread);
    }
}
