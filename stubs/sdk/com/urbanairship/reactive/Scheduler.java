// Stand-in for the not-served Urban Airship push SDK: scheduler type.
package com.urbanairship.reactive;

public interface Scheduler {
    Subscription schedule(Runnable runnable);
}
