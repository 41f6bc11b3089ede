/*
 * Runs a Callable on whatever thread executes this runnable. It then posts a ReplyRunnable
 * carrying the result to the caller's Handler, so the reply runs on that handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.provider.SelfDestructiveThread;

import java.util.concurrent.Callable;

public class CallableReplyRunnable implements Runnable {
    public final Callable callable;
    public final Handler caller;
    public final SelfDestructiveThread.ReplyCallback callback;
    public final SelfDestructiveThread thread;

    public CallableReplyRunnable(SelfDestructiveThread thread, Callable callable, Handler caller, SelfDestructiveThread.ReplyCallback callback) {
        this.thread = thread;
        this.callable = callable;
        this.caller = caller;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Object result = null;
        try {
            // Any Exception from the callable is swallowed and result stays null. A reply is still
            // posted, and it looks the same as one from a callable that returned null.
            result = this.callable.call();
        } catch (Exception e) {
        }
        this.caller.post(new ReplyRunnable(this, result));
    }
}
