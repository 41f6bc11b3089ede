/*
 * Observer that forwards values, errors and completion to a downstream observer that it may share
 * with other observers. Each call locks on that downstream, so calls from different threads don't
 * overlap.
 */
package unnamed;

import com.urbanairship.reactive.CompoundSubscription;
import com.urbanairship.reactive.Observer;

import java.util.concurrent.atomic.AtomicInteger;

public class MergedObserver implements Observer {

    public final MergeOnSubscribe source;
    public final Observer downstream;
    public final AtomicInteger completionCount;
    public final CompoundSubscription subscription;

    public MergedObserver(MergeOnSubscribe source, Observer downstream, AtomicInteger completionCount, CompoundSubscription subscription) {
        this.source = source;
        this.downstream = downstream;
        this.completionCount = completionCount;
        this.subscription = subscription;
    }

    @Override
    public void onNext(Object value) {
        synchronized (downstream) {
            downstream.onNext(value);
        }
    }

    @Override
    public void onError(Exception e) {
        synchronized (downstream) {
            subscription.cancel();
            downstream.onError(e);
        }
    }

    @Override
    public void onCompleted() {
        synchronized (downstream) {
            // The counter can be shared. The first onCompleted raises it to 1 and forwards
            // nothing, the second raises it to 2 and completes downstream, and a third raises it
            // to 3 and is ignored.
            if (completionCount.incrementAndGet() == 2) {
                downstream.onCompleted();
            }
        }
    }

}
