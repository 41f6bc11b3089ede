/*
 * Runnable that, when run, reads the zzeb client from the connection's c field and calls its
 * zzgw(). It then passes the client to zzeb.a with a ComponentName naming AppMeasurementService
 * within the client's own context package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzes;

public final class MeasurementServiceStarter implements Runnable {
    public final zzes connection;

    public MeasurementServiceStarter(zzes connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        zzeb client = this.connection.c;
        Context context = client.getContext();
        this.connection.c.zzgw();
        zzeb.a(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
