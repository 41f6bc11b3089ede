/*
 * RxJava mapping function that hands a BaseDataResponse and the stored ID to
 * ReactionsInteractor.attachInsightId and returns the same response object; input of any other
 * type fails with ClassCastException.
 */
package unnamed;

import com.sydania.api.domain.ReactionsInteractor;
import com.sydania.api.response.BaseDataResponse;

import io.reactivex.functions.Function;

public final class ReactionsResponseMapper2 implements Function {
    private final String reactionId;

    @Override
    public final Object apply(Object o) throws Exception {
        BaseDataResponse response = (BaseDataResponse) o;
        ReactionsInteractor.attachInsightId(reactionId, response);
        return response;
    }

    public ReactionsResponseMapper2(String str) {
        reactionId = str;
    }
}
