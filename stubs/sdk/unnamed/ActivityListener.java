// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: activity listener; passes nothing on.
package unnamed;

import com.urbanairship.ActivityMonitor;
import com.urbanairship.reactive.Observer;

public class ActivityListener extends ActivityMonitor.SimpleListener {
    public final ActivityListenerSubscriber subscriber;
    public final Observer observer;

    public ActivityListener(ActivityListenerSubscriber subscriber, Observer observer) {
        this.subscriber = subscriber;
        this.observer = observer;
    }
}
