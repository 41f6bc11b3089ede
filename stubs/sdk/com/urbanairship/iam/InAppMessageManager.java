// Stand-in for the not-served Urban Airship push SDK: in-app message manager; displays nothing.
package com.urbanairship.iam;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class InAppMessageManager {
    public boolean isPaused() { return true; }

    public static Object a(InAppMessageManager manager) { return null; }
    public static void a(InAppMessageManager manager, Object activity, String scheduleId) {}
    public static boolean b(InAppMessageManager manager) { return false; }
    public static List<Object> i(InAppMessageManager manager) { return Collections.emptyList(); }
    public static Object j(InAppMessageManager manager) { return null; }
    public static boolean l(InAppMessageManager manager) { return false; }
    public static Map<String, Object> m(InAppMessageManager manager) { return Collections.emptyMap(); }
    public static Executor n(InAppMessageManager manager) { return null; }
}
