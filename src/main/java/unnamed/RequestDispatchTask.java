/*
 * When run, makes two calls in a fixed order on the object from Request.a(request). The first
 * passes the stored key and time in milliseconds, and the second passes the request's toString
 * text. All values are captured at construction.
 */
package unnamed;

import com.bytedance.sdk.adnet.core.Request;

public class RequestDispatchTask implements Runnable {
    public final Request request;

    public final String key;

    public final long timeMillis;

    public RequestDispatchTask(Request request, String str, long timeMillis) {
        this.request = request;
        this.key = str;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        Request.a(this.request).a(this.key, this.timeMillis);
        Request.a(this.request).a(request.toString());
    }
}
