/*
 * Turns an ActivityMonitor into a subscription source: applying it to an observer registers a new
 * ActivityListener on the monitor and returns a Subscription wrapping a ListenerRemover that holds
 * that same listener.
 */
package unnamed;

import com.urbanairship.ActivityMonitor;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.reactive.Function;
import com.urbanairship.reactive.Observer;
import com.urbanairship.reactive.Subscription;

public final class ActivityListenerSubscriber implements Function<Observer<JsonSerializable>, Subscription> {
  public final ActivityMonitor monitor;

  public ActivityListenerSubscriber(ActivityMonitor monitor) {
    this.monitor = monitor;
  }

  /**
   * Each call creates its own listener, so two observers mean two separate registrations on the
   * monitor.
   */
  @Override public Subscription apply(Observer<JsonSerializable> observer) {
    final ActivityListener listener = new ActivityListener(this, observer);
    monitor.addListener(listener);
    return Subscription.create(new ListenerRemover(this, listener));
  }
}
