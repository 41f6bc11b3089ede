/*
 * Turns an observer into a subscription whose work runs on a scheduler. apply creates a
 * CompoundSubscription and schedules a SubscribeRunnable given this function, that compound and
 * the observer. It then adds the scheduled subscription to the same compound and returns the
 * compound.
 */
package unnamed;

import com.urbanairship.reactive.CompoundSubscription;
import com.urbanairship.reactive.Function;
import com.urbanairship.reactive.Observable;
import com.urbanairship.reactive.Observer;
import com.urbanairship.reactive.Scheduler;
import com.urbanairship.reactive.Subscription;

public class SubscribeFunction implements Function {
    public final Observable source;
    public final Scheduler scheduler;

    public SubscribeFunction(Observable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    public Subscription apply(Observer observer) {
        CompoundSubscription subscriptions = new CompoundSubscription();
        subscriptions.add(this.scheduler.schedule(new SubscribeRunnable(this, subscriptions, observer)));
        return subscriptions;
    }

    @Override
    public Object apply(Object o) {
        // Untyped entry point; an argument that is not an Observer throws ClassCastException.
        return apply((Observer) o);
    }
}
