// Stand-in for the not-served Urban Airship push SDK: compound subscription.
package com.urbanairship.reactive;

public class CompoundSubscription extends Subscription {
    public void add(Subscription subscription) {}
}
