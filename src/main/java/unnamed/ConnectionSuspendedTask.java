/*
 * ConnectionTask built with a zabd whose onConnectionSuspended calls onConnectionSuspended on the
 * zaah it was given, always passing the fixed argument 1.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaah;
import com.google.android.gms.common.api.internal.zabd;

public final class ConnectionSuspendedTask extends ConnectionTask {
    public final zaah connectingState;

    public ConnectionSuspendedTask(zaah zaah, zabd zabd) {
        super(zabd);
        this.connectingState = zaah;
    }

    @Override
    public final void onConnectionSuspended() {
        this.connectingState.onConnectionSuspended(1);
    }
}
