// Stand-in for the not-served Urban Airship push SDK: web view client; runs no action.
package com.urbanairship.widget;

import android.webkit.WebView;
import com.urbanairship.actions.ActionCompletionCallback;

public class UAWebViewClient {
    public static ActionCompletionCallback a(UAWebViewClient client) { return null; }
    public static void a(UAWebViewClient client, WebView webView, String error, Object value, String callbackKey) {}
}
