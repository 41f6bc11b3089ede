/*
 * Acts as a one-shot source: each observer receives the stored value once and is then completed,
 * and the returned empty subscription has nothing to cancel.
 */
package unnamed;

import com.urbanairship.reactive.Function;
import com.urbanairship.reactive.Observer;
import com.urbanairship.reactive.Subscription;

public final class ConstantValueFunction implements Function {
  public final Object value;

  public ConstantValueFunction(Object value) {
    this.value = value;
  }

  public Subscription apply(Observer observer) {
    observer.onNext(value);
    observer.onCompleted();
    return Subscription.empty();
  }

  /**
   * Untyped bridge; an input that is not an Observer throws ClassCastException.
   */
  @Override public Object apply(Object input) {
    return apply((Observer) input);
  }
}
