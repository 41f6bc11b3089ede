/*
 * Stateless singleton RxJava Function that runs ReactionsInteractor.computeWeights on a response
 * and returns that same instance rather than a new one.
 */
package unnamed;

import com.sydania.api.domain.ReactionsInteractor;
import com.sydania.api.response.BaseDataResponse;

import io.reactivex.functions.Function;

public final class ReactionsResponseMapper implements Function<BaseDataResponse, BaseDataResponse> {

    public static final ReactionsResponseMapper INSTANCE = new ReactionsResponseMapper();

    private ReactionsResponseMapper() {
    }

    @Override
    public final BaseDataResponse apply(BaseDataResponse response) {
        ReactionsInteractor.computeWeights(response);
        return response;
    }

}
