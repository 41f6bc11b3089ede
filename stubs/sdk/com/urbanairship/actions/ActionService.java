// Stand-in for the not-served Urban Airship push SDK: action service; runs no action.
package com.urbanairship.actions;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ActionService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    public static int a(ActionService service) { return 0; }
    public static void b(ActionService service) {}
    public static int c(ActionService service) { return 0; }
}
