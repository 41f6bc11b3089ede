/*
 * HTTP callback for a create-notification request. It logs the outcome and relays it as JSON to an
 * optional response handler. A successful response whose body has an "errors" key still goes to
 * onFailure. Failed requests pass the body, or a fixed error object, to onFailure.
 */
package unnamed;

import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationCreateCallback extends RequestHelper.HttpCallback {
    public final OneSignal.PostNotificationResponseHandler handler;

    public NotificationCreateCallback(OneSignal.PostNotificationResponseHandler postNotificationResponseHandler) {
        this.handler = postNotificationResponseHandler;
    }

    @Override
    public final void a(String str) {
        OneSignal.a(OneSignal.LOG_LEVEL.DEBUG, "HTTP create notification success: ".concat(String.valueOf(str)));
        // With no handler the result is only logged.
        if (this.handler != null) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("errors")) {
                    this.handler.onFailure(jSONObject);
                } else {
                    // onSuccess gets a freshly parsed JSONObject, not the one that was checked for
                    // errors.
                    this.handler.onSuccess(new JSONObject(str));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void a(int i, String str, Throwable th) {
        OneSignal.a("create notification failed", i, th, str);
        if (this.handler != null) {
            try {
                // Status 0 is treated as no response, and whatever body came with it is replaced
                // by a fixed error JSON.
                if (i == 0) {
                    str = "{\"error\": \"HTTP no response error\"}";
                }
                this.handler.onFailure(new JSONObject(str));
            } catch (Throwable th2) {
                // This is reached if the body is not valid JSON or if the first onFailure call
                // itself throws. The handler then gets a fixed unknown-response object.
                try {
                    this.handler.onFailure(new JSONObject("{\"error\": \"Unknown response!\"}"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
