/*
 * Queues completion listeners and runs them one at a time against a finished task. addListener and
 * drainListeners share the lock-guarded queue, which is created on the first add. The running flag
 * lets only one caller drain at a time. Listeners are called outside the lock, so one can add
 * further listeners, and the same drain picks them up.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskListenerQueue<TResult> {
    public Queue<OnCompleteListener<TResult>> listeners;
    public final Object lock = new Object();
    public boolean running;

    public final void addListener(@NonNull OnCompleteListener<TResult> onCompleteListener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque<>();
            }
            this.listeners.add(onCompleteListener);
        }
    }

    public final void drainListeners(@NonNull Task<TResult> task) {
        synchronized (this.lock) {
            // A drain returns at once when nothing was ever added or another drain is running; the
            // running drain also takes listeners added meanwhile.
            if (!(this.listeners == null || this.running)) {
                this.running = true;
            } else {
                return;
            }
        }
        while (true) {
            OnCompleteListener<TResult> poll;
            synchronized (this.lock) {
                // The flag is cleared in the same locked step that finds the queue empty. A
                // listener added after that waits for the next drain call.
                poll = this.listeners.poll();
                if (poll == null) {
                    this.running = false;
                    return;
                }
            }
            poll.onComplete(task);
        }
    }
}
