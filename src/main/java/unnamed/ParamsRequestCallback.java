/*
 * Handles the result of the OneSignal params request. Success hands the body and the callback to
 * RemoteParamsLoader.processResponse, and failure starts a new OS_PARAMS_REQUEST thread running
 * ParamsRetryTask. A 403 is logged as fatal and starts no retry, which ends the chain.
 */
package unnamed;

import com.onesignal.OneSignal;

public final class ParamsRequestCallback extends RequestHelper.HttpCallback {
    public final RemoteParamsLoader.Callback callback;

    public ParamsRequestCallback(RemoteParamsLoader.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        if (statusCode == 403) {
            OneSignal.a(OneSignal.LOG_LEVEL.FATAL, "403 error getting OneSignal params, omitting further retries!");
            return;
        }
        new Thread(new ParamsRetryTask(this), "OS_PARAMS_REQUEST").start();
    }

    @Override
    public void onSuccess(String response) {
        RemoteParamsLoader.processResponse(response, callback);
    }
}
