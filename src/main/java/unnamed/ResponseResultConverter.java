/*
 * Converts a Result by setting it into the held Response and returning that same Response, so
 * every call returns one shared object.
 */
package unnamed;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class ResponseResultConverter implements PendingResultUtil.ResultConverter {
    public final Response response;

    public ResponseResultConverter(Response response) {
        this.response = response;
    }

    @Override
    public final Object convert(Result result) {
        this.response.setResult(result);
        return this.response;
    }
}
