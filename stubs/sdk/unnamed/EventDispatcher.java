// Stand-in for a Firebase components class (not in the served firebase-common) that its fragments here name unqualified: event delivery; delivers nothing.
package unnamed;

import com.google.firebase.events.Event;
import java.util.Map;

public class EventDispatcher {
    public static void dispatch(Map.Entry handlerEntry, Event event) {}
}
