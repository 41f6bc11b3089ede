package unnamed;

import android.content.Context;

import com.sydania.api.domain.AuthInteractor;
import com.sydania.api.response.AuthenticateDataResponse;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns a validate reply into the keys of the actions the app must run (show_tos,
 * show_notifications, ...), appended to the given list.
 */
public final class RequiredActionsMapper implements Function<AuthenticateDataResponse, List<String>> {
    public final boolean isRemovingContent;
    public final List<String> result;
    public final Context context;

    public RequiredActionsMapper(boolean isRemovingContent, List<String> result, Context context) {
        this.isRemovingContent = isRemovingContent;
        this.result = result;
        this.context = context;
    }

    @Override
    public final List<String> apply(AuthenticateDataResponse data) throws Exception {
        return AuthInteractor.collectRequiredActions(isRemovingContent, result, context, data);
    }
}
