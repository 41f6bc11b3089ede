/*
 * Completion callback for actions run by an ActionService. On each finish it calls ActionService.b
 * on that service, and when ActionService.a then returns 0 it stops the service with stopSelf,
 * passing the value from ActionService.c.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionCompletionCallback;
import com.urbanairship.actions.ActionResult;
import com.urbanairship.actions.ActionService;

public class ActionServiceFinishCallback implements ActionCompletionCallback {

    public final ActionService service;

    public ActionServiceFinishCallback(ActionService actionService) {
        this.service = actionService;
    }

    @Override
    public void onFinish(@NonNull ActionArguments arguments, @NonNull ActionResult result) {

        ActionService.b(this.service);
        if (ActionService.a(this.service) == 0) {
            this.service.stopSelf(ActionService.c(this.service));
        }
    }
}
