// Stand-in for the not-served Urban Airship push SDK: push manager; registers nothing, receives nothing.
package com.urbanairship.push;

import java.util.List;

public class PushManager {
    /** What b() hands back: the channel's pending tag group changes. */
    public static class PendingTagGroups {
        public void a(List<TagGroupsMutation> mutations) {}
    }

    public String getChannelId() { return null; }

    public void a() {}

    public static boolean a(PushManager pushManager) { return false; }
    public static PendingTagGroups b(PushManager pushManager) { return new PendingTagGroups(); }
}
