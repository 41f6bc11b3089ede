// Stand-in for the not-served Urban Airship push SDK: message inbox; holds no messages.
package com.urbanairship.richpush;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RichPushInbox {
    public interface Listener {
        void onInboxUpdated();
    }

    /** What b() hands back: the inbox's stored messages. */
    public static class Messages {
        public void b(Set<String> messageIds) {}
    }

    public static Messages b(RichPushInbox inbox) { return new Messages(); }
    public static List<Listener> c(RichPushInbox inbox) { return new ArrayList<>(); }
}
