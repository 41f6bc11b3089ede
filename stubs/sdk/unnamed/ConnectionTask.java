// Stands in for Play services' package-private connection task base.
package unnamed;

import com.google.android.gms.common.api.internal.zabd;

public abstract class ConnectionTask {
    public ConnectionTask(zabd state) {
    }

    public abstract void onConnectionSuspended();
}
