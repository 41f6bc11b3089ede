// Stand-in for the not-served Urban Airship push SDK: stored schedule entry.
package com.urbanairship.automation;

public class ScheduleEntry {
    public String scheduleId;
}
