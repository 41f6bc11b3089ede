// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: listener removal task.
package unnamed;

public class ListenerRemover implements Runnable {
    public final ActivityListenerSubscriber subscriber;
    public final ActivityListener listener;

    public ListenerRemover(ActivityListenerSubscriber subscriber, ActivityListener listener) {
        this.subscriber = subscriber;
        this.listener = listener;
    }

    @Override
    public void run() {}
}
