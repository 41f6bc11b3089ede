/*
 * Fetches configuration parameters over HTTP and then optionally notifies a listener. It fills a
 * request from SDK state, including an etag read from com.dataeye.c.s.a(), and sends it through
 * com.dataeye.c.af.b. On status 200 it decodes the body into a result map, logs each entry, and
 * passes the result to com.dataeye.c.s.a; it then calls a() on com.dataeye.c.s.c() when that is
 * not null. Any exception is printed and swallowed.
 */
package unnamed;

import android.util.Log;

import com.dataeye.ConfigParamsUpdateListener;

import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class ConfigUpdateTask implements Runnable {

    public final boolean suppressCallback;
    public final ConfigParamsUpdateListener listener;

    public ConfigUpdateTask(boolean suppressCallback, ConfigParamsUpdateListener listener) {
        this.suppressCallback = suppressCallback;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            com.dataeye.a.c request = new com.dataeye.a.c();
            request.a = com.dataeye.c.aa.c_3;
            request.b = com.dataeye.c.aa.d;
            request.c = com.dataeye.c.a.b();
            request.f = com.dataeye.c.a.f();
            request.e = com.dataeye.c.aa.b;
            request.d = 2;
            request.g = com.dataeye.c.s.a();
            com.dataeye.c.x.a("DCconfigParams attrs: etag = " + request.g);
            HttpResponse response = com.dataeye.c.af.b("http://cf.gdatacube.net/config/update", request);
            if(response.getStatusLine().getStatusCode() == 200) {
                byte[] body = com.dataeye.c.af.a(EntityUtils.toByteArray(response.getEntity()));
                com.dataeye.a.d result = new com.dataeye.a.d();
                result.a(new com.dataeye.b.c(body));
                Iterator iterator = result.b.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    Log.e("DCLOG", " Key = " + (String)entry.getKey() + ", Value = " + (String)entry.getValue());
                }

                com.dataeye.c.s.a(result);
                if(com.dataeye.c.s.c() != null) {
                    com.dataeye.c.s.c().a();
                }
            }

            // Runs for any status code, not only 200, so the listener is also called when nothing
            // new was stored. It is skipped when suppressCallback is true, or when an earlier
            // exception jumped to the catch block.
            if(!this.suppressCallback && this.listener != null) {
                this.listener.callback();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
