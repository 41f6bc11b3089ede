/*
 * Thread that lowers itself to Android background priority before running its Runnable; if setting
 * the priority fails, the error is printed and the task still runs.
 */
package unnamed;

import android.os.Process;

public class PriorityThread extends Thread {
    public final PreloadThreadFactory owner;

    public PriorityThread(PreloadThreadFactory owner, Runnable r) {
        super(r);
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.run();
    }
}
