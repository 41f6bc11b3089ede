/*
 * Runnable that passes one event name, its data and a listener to a static method on the owner. It
 * does so only when either of two boolean conditions holds.
 */
package unnamed;

public class DeferredEventTask implements Runnable {
    public final com.tendcloud.tenddata.game.cp owner;
    public final String eventName;
    public final String eventData;
    public final com.tendcloud.tenddata.game.a listener;

    public DeferredEventTask(com.tendcloud.tenddata.game.cp owner, String eventName, String eventData,
            com.tendcloud.tenddata.game.a listener) {
        this.owner = owner;
        this.eventName = eventName;
        this.eventData = eventData;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Any Throwable from the condition checks or from the forwarding call is swallowed. A
        // failure then ends the task silently instead of reaching the thread that runs it.
        try {
            if (com.tendcloud.tenddata.game.ab.q || com.tendcloud.tenddata.game.cp.a(this.owner)) {
                com.tendcloud.tenddata.game.cp.a(this.owner, this.eventName, this.eventData, this.listener);
            }
        } catch (Throwable t) {
        }
    }
}
