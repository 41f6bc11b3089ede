// Stands in for the crash-reporting SDK's HTTP post client (Crashlytics); sends nothing.
package unnamed;

import android.content.Context;

import java.util.Map;

public class HttpPostClient {
    public HttpPostClient(Context context) {
    }

    public void post(String url, Map params) {
    }
}
