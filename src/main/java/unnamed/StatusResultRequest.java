/*
 * Base for location API calls whose result type is Status: a failure is reported by returning the
 * given Status itself as the result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

public abstract class StatusResultRequest extends LocationServices.zza {
    public StatusResultRequest(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        return status;
    }
}
