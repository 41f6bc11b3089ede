/*
 * Signals the end of an action run: when the run reports its result, the shared semaphore is
 * released so that a thread blocked on it can continue.
 */
package unnamed;

import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionResult;
import com.urbanairship.actions.ActionRunRequest;

import java.util.concurrent.Semaphore;

public class ActionRunCallback extends ActionRunRequest.a {
    public final Semaphore semaphore;
    public final ActionRunRequest request;

    public ActionRunCallback(ActionRunRequest request, ActionArguments arguments, Semaphore semaphore) {
        // The qualified super call binds this inner-class instance to the given request.
        request.super(arguments);
        this.request = request;
        this.semaphore = semaphore;
    }

    @Override
    public void a(ActionArguments arguments, ActionResult result) {
        this.semaphore.release();
    }
}
