package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sydania.api.ApiErrors;
import com.sydania.api.domain.ApiException;
import com.sydania.api.event.InvalidCertificateEvent;
import com.sydania.api.event.RxBus;
import com.sydania.api.response.ApiErrorResponse;
import com.sydania.api.response.BaseDataResponse;

import retrofit2.Response;

/**
 * Base of the interactors. Their streams map every reply through baseErrorHandler, so a failed
 * call reaches the subscriber as an ApiException carrying the server's code and message.
 */
public class BaseInteractor {

    /**
     * Returns the body of a successful reply. An unsuccessful reply, or a successful one whose
     * envelope carries an error, is thrown as an ApiException: the code of the first entry in
     * "errors" (else the HTTP code) and the text of "error" (else that entry's message, else the
     * HTTP message). The made-up replies of NetworkStatusInterceptor become the network error
     * 1003 and the certificate error 1002; the latter is also sent on the RxBus.
     */
    public static <T> T baseErrorHandler(Response<T> response) throws Exception {
        if (response.code() == ApiErrors.LOCAL_ERROR_CODE_NETWORK_PROBLEM) {
            throw new ApiException(ApiErrors.LOCAL_ERROR_CODE_NETWORK_ERROR, ApiErrors.ERROR_NETWORK);
        }
        if (response.code() == ApiErrors.LOCAL_ERROR_CODE_CERTIFICATE_PROBLEM) {
            RxBus.getInstance().send(new InvalidCertificateEvent(response.raw().request()));
            throw new ApiException(ApiErrors.LOCAL_ERROR_CODE_CERTIFICATE_PROBLEM, ApiErrors.ERROR_INVALID_CERTIFICATE);
        }

        BaseDataResponse envelope = null;
        if (response.isSuccessful()) {
            if (!(response.body() instanceof BaseDataResponse)) {
                return response.body();
            }
            envelope = (BaseDataResponse) response.body();
            if (TextUtils.isEmpty(envelope.error) && (envelope.errors == null || envelope.errors.isEmpty())) {
                return response.body();
            }
        } else if (response.errorBody() != null) {
            // An error body that is not the JSON envelope leaves the HTTP code and message.
            try {
                envelope = new Gson().fromJson(response.errorBody().string(), BaseDataResponse.class);
            } catch (JsonParseException ignored) {
            }
        }

        int code = response.code();
        String message = response.message();
        if (envelope != null) {
            if (envelope.errors != null && !envelope.errors.isEmpty()) {
                ApiErrorResponse first = (ApiErrorResponse) envelope.errors.get(0);
                if (first.code != null) {
                    code = first.code;
                }
                if (first.message != null) {
                    message = first.message;
                }
            }
            if (!TextUtils.isEmpty(envelope.error)) {
                message = envelope.error;
            }
        }
        throw new ApiException(code, message);
    }
}
