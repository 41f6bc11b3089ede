/*
 * Captures a map entry and an event so that EventDispatcher.dispatch(entry, event) can run later
 * on whatever executor receives this Runnable. create returns a new instance typed as a plain
 * Runnable.
 */
package unnamed;

import com.google.firebase.events.Event;

import java.util.Map;

public final class EventDeliveryTask implements Runnable {
    public final Map.Entry entry;
    public final Event event;

    public EventDeliveryTask(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    public static Runnable create(Map.Entry entry, Event event) {
        return new EventDeliveryTask(entry, event);
    }

    @Override
    public final void run() {
        EventDispatcher.dispatch(entry, event);
    }
}
