// Stand-in for the not-served Urban Airship push SDK: automation engine; schedules nothing.
package com.urbanairship.automation;

import com.urbanairship.json.JsonSerializable;
import com.urbanairship.reactive.Observable;
import com.urbanairship.reactive.Scheduler;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AutomationEngine {
    public interface b {
    }

    public static class d {
        public d(List triggers, JsonSerializable event, double value) {}
    }

    /** What e() hands back: the engine's stored schedules and triggers. */
    public static class Store {
        public List a(Set<String> triggerIds) { return Collections.emptyList(); }

        public List a(int type, String scheduleId) { return Collections.emptyList(); }
    }

    public static List a(AutomationEngine engine, Collection schedules) { return Collections.emptyList(); }
    public static Observable<JsonSerializable> a(AutomationEngine engine, int type) { return new Observable<>(); }
    public static void b(AutomationEngine engine) {}
    public static void c(AutomationEngine engine) {}
    public static void d(AutomationEngine engine) {}
    public static Store e(AutomationEngine engine) { return new Store(); }
    public static Scheduler j(AutomationEngine engine) { return null; }
    public static List<b> o(AutomationEngine engine) { return Collections.emptyList(); }
    public static void q(AutomationEngine engine) {}
}
