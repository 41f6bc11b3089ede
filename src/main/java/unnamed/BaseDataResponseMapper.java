/*
 * Casts each input to BaseDataResponse, passes it to ReactionsInteractor.sortSummary and returns
 * that same object, so it works as a stateless mapping step.
 */
package unnamed;

import com.sydania.api.domain.ReactionsInteractor;
import com.sydania.api.response.BaseDataResponse;

import io.reactivex.functions.Function;

public final class BaseDataResponseMapper implements Function {
    public static final  BaseDataResponseMapper INSTANCE = new BaseDataResponseMapper();

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private BaseDataResponseMapper() {

    }

    @Override
    public final Object apply(Object o) {
        BaseDataResponse response = (BaseDataResponse) o;
        ReactionsInteractor.sortSummary(response);
        return response;
    }
}
