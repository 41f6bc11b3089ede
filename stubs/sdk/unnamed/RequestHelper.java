// Stands in for the push SDK's REST client (OneSignal); sends nothing.
package unnamed;

import org.json.JSONObject;

public class RequestHelper {
    public static void sendRequest(String url, String method, JSONObject body, HttpCallback callback, int timeout, String tag) {
    }

    public static class HttpCallback {
    }
}
