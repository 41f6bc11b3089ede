// Stand-in for the not-served Urban Airship push SDK: background job service; runs no job.
package com.urbanairship.job;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class AirshipService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    public static Handler a(AirshipService service) { return null; }
}
