/*
 * Overrides only zza, which takes the Status from the incoming result and delivers it through
 * setResult; no other data in the result is passed on.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzad;
import com.google.android.gms.internal.location.zzak;

/**
 * Простой колбэк с функцией подстановки статуса ответа
 * в {@link BaseImplementation.ResultHolder}
 */
public final class StatusResultCallback2 extends zzak {
    public final BaseImplementation.ResultHolder<Status> resultHolder;

    /**
     * The holder is fixed at construction and receives every status this callback gets.
     */
    public StatusResultCallback2(BaseImplementation.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void zza(zzad result) {
        this.resultHolder.setResult(result.getStatus());
    }
}
