/*
 * Connection-failure listener that completes a StatusPendingResult with a Status of code 8
 * whenever the connection fails, whatever error the ConnectionResult itself carries.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaw;

public final class StatusResultFailureListener implements GoogleApiClient.OnConnectionFailedListener {

    public final StatusPendingResult result;

    public StatusResultFailureListener(zaaw client, StatusPendingResult result) {

        this.result = result;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        this.result.setResult(new Status(8));
    }
}
