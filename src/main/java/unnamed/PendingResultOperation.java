/*
 * Operation run on the given looper that takes the pending result's lock and checks a flag on it.
 * When the flag is set, it reads the result's value and passes it to the callback; otherwise the
 * callback is not called.
 */
package unnamed;

import android.os.Looper;

import com.urbanairship.CancelableOperation;
import com.urbanairship.PendingResult;
import com.urbanairship.ResultCallback;

/**
 * Cancelable operation that handles calling back with a PendingResult's value.
 * */
public class PendingResultOperation extends CancelableOperation {

    public final PendingResult pendingResult;
    public final ResultCallback resultCallback;

    public PendingResultOperation(PendingResult pendingResult, Looper looper, ResultCallback resultCallback) {
        super(looper);
        this.pendingResult = pendingResult;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onRun() {
        Object result;
        // The callback runs inside this block, so other code that locks the same pending result
        // waits until the callback returns.
        synchronized (pendingResult) {
            if (PendingResult.a(pendingResult)) {
                result = PendingResult.b(pendingResult);
                resultCallback.onResult(result);
            }
        }
    }
}
