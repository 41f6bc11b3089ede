package unnamed;

import com.sydania.api.domain.AuthInteractor;
import com.sydania.api.response.AuthenticateDataResponse;
import com.sydania.api.response.BaseDataResponse;

import io.reactivex.functions.Function;

public final class SaveAuthResponseMapper implements Function<BaseDataResponse<AuthenticateDataResponse>, BaseDataResponse<AuthenticateDataResponse>> {
    public static final SaveAuthResponseMapper INSTANCE = new SaveAuthResponseMapper();

    private SaveAuthResponseMapper() {

    }

    /**
     * Stores the login from the reply (token, user, languages) and passes the reply on.
     */
    @Override
    public final BaseDataResponse<AuthenticateDataResponse> apply(BaseDataResponse<AuthenticateDataResponse> response) throws Exception {
        AuthInteractor.saveAuthResponse(response);
        return response;
    }
}
