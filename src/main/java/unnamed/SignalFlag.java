/*
 * A one-bit latch: threads block in await until another thread signals, and reset re-arms it
 * without waking anyone.
 */
package unnamed;

public class SignalFlag {
    public volatile boolean signaled = false;

    public synchronized void setSignaled(boolean b) {
        if (b) {
            signal();
        } else {
            reset();
        }
    }

    public synchronized void reset() {
        this.signaled = false;
    }

    public synchronized void signal() {
        boolean tmp = this.signaled;
        this.signaled = true;
        // Wake the waiters only on the transition to signaled.
        if (!tmp) {
            notifyAll();
        }
    }

    public synchronized void await() throws InterruptedException {
        // Rechecking in a loop guards against spurious wakeups and against a reset slipping in
        // before the waiter gets the lock back.
        while (!this.signaled) {
            wait();
        }
    }
}
