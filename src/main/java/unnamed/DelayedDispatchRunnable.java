/*
 * Runnable that calls dispatch() on the held dispatcher each time it runs, so dispatching can be
 * scheduled.
 */
package unnamed;

public class DelayedDispatchRunnable implements Runnable {

    public final Dispatcher dispatcher;

    public DelayedDispatchRunnable(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        this.dispatcher.dispatch();
    }

}
