// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: in-app message preparation task; prepares nothing.
package unnamed;

import com.urbanairship.iam.InAppMessage;

public class PrepareMessageTask implements Runnable {
    public final InAppMessageListener listener;
    public final String scheduleId;
    public final InAppMessage message;

    public PrepareMessageTask(InAppMessageListener listener, String scheduleId, InAppMessage message) {
        this.listener = listener;
        this.scheduleId = scheduleId;
        this.message = message;
    }

    @Override
    public void run() {}
}
