// Stand-in for the not-served Urban Airship push SDK: subscription; nothing to cancel.
package com.urbanairship.reactive;

public class Subscription {
    public static Subscription create(Runnable onCancel) { return new Subscription(); }

    public static Subscription empty() { return new Subscription(); }

    public void cancel() {}
}
