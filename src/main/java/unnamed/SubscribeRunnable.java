/*
 * Subscribes the observer to the wrapped source when run and keeps the resulting subscription in
 * the compound subscription.
 */
package unnamed;

import com.urbanairship.reactive.CompoundSubscription;
import com.urbanairship.reactive.Observer;

public class SubscribeRunnable implements Runnable {

    public final SubscribeFunction source;
    public final CompoundSubscription subscription;
    public final Observer observer;

    public SubscribeRunnable(SubscribeFunction source, CompoundSubscription subscription, Observer observer) {
        this.source = source;
        this.subscription = subscription;
        this.observer = observer;
    }

    @Override
    public void run() {
        // Subscribing happens only when this runs, not at construction. Each run adds one more
        // subscription.
        subscription.add(source.source.subscribe(observer));
    }

}
