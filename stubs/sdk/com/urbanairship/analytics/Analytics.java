// Stand-in for the not-served Urban Airship push SDK: analytics; records and sends nothing.
package com.urbanairship.analytics;

public class Analytics {
    public void a(long time) {}

    public void b(long time) {}
}
