/*
 * Notifies every inbox listener of an update while holding the listener collection's lock.
 */
package unnamed;

import com.urbanairship.richpush.RichPushInbox;

import java.util.ArrayList;
import java.util.Iterator;

public class InboxUpdateNotifier implements Runnable {

    public final RichPushInbox inbox;

    public InboxUpdateNotifier(RichPushInbox inbox) {
        this.inbox = inbox;
    }

    @Override
    public void run() {
        synchronized (RichPushInbox.c(this.inbox)) {
            // Iterating a copy lets a listener add or remove listeners from its own callback
            // without breaking the iterator.
            Iterator it = new ArrayList(RichPushInbox.c(this.inbox)).iterator();
            while (it.hasNext()) {
                ((RichPushInbox.Listener) it.next()).onInboxUpdated();
            }
        }
    }
}
