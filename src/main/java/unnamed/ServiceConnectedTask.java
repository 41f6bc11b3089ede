/*
 * Runnable that captures a zzes and a ComponentName at construction. When run, it reads the zzes's
 * c field and passes it with the stored name to zzeb.a.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzes;

public final class ServiceConnectedTask implements Runnable {
    public final zzes serviceConnection;
    public final ComponentName componentName;

    public ServiceConnectedTask(zzes serviceConnection, ComponentName componentName) {
        this.serviceConnection = serviceConnection;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        zzeb.a(serviceConnection.c, componentName);
    }
}
