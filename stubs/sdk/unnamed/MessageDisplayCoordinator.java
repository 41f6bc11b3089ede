// Stand-in for an Urban Airship push SDK class (not served) that its fragments here name unqualified: in-app message display coordinator.
package unnamed;

import com.urbanairship.iam.InAppMessage;

public class MessageDisplayCoordinator {
    public interface Callback {
        boolean isReadyToDisplay(String scheduleId, InAppMessage message);

        void onDisplay(String scheduleId);
    }
}
