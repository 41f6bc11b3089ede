/*
 * Runnable that logs a fixed message through com.dataeye.c.x.b, then passes its stored Context to
 * com.dataeye.c.aa.a.
 */
package unnamed;

import android.content.Context;

public class DeviceDetailInitTask implements Runnable {
    public final Context context;

    public DeviceDetailInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        com.dataeye.c.x.b("DCProject DBAsyncUtil.getHandler() initDeviceDetail");
        com.dataeye.c.aa.a(context);
    }
}
