package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

/**
 * Converts result to null result
 * @see #convert(Result)
 */
public final class NullResultConverter implements PendingResultUtil.ResultConverter
{
    @Override
    public final Object convert(Result result) {
        //Always convert to null
        return null;
    }
}
