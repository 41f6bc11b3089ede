/*
 * Reports a finished action to a web view. The action status becomes an error string, the client
 * sends it to the page with the action's value, and then any completion callback set on the client
 * is notified.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.webkit.WebView;

import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionCompletionCallback;
import com.urbanairship.actions.ActionResult;
import com.urbanairship.widget.UAWebViewClient;

public class WebViewActionCallback implements ActionCompletionCallback {

    public final UAWebViewClient webViewClient;
    public final String actionName;
    public final WebView webView;
    public final String callbackName;

    public WebViewActionCallback(UAWebViewClient webViewClient, String actionName, WebView webView, String callbackName) {
        this.webViewClient = webViewClient;
        this.actionName = actionName;
        this.webView = webView;
        this.callbackName = callbackName;
    }

    @Override
    public void onFinish(@NonNull ActionArguments arguments, @NonNull ActionResult result) {
        String error = null;
        // Statuses 1 and any value not listed leave error null. For example, status 3 with
        // actionName "share" gives "Action share not found".
        switch (result.getStatus()) {
            case 1:
                break;

            case 3:
                error = String.format("Action %s not found", actionName);
                break;

            case 4:
                // An exception with a null message also leaves error null, so the page gets no
                // error text even though the action failed.
                if (result.getException() != null) {
                    error = result.getException().getMessage();
                } else {
                    error = String.format("Action %s failed with unspecified error", actionName);
                }
                break;

            case 2:
                error = String.format("Action %s rejected its arguments", actionName);
                break;
        }

        UAWebViewClient.a(webViewClient, webView, error, result.getValue(), callbackName);
        // The lock is on this callback, not on the client. The client's callback is read twice
        // inside it, and it is skipped if unset.
        synchronized (this) {
            if (UAWebViewClient.a(webViewClient) != null) {
                UAWebViewClient.a(webViewClient).onFinish(arguments, result);
            }
        }
    }

}
