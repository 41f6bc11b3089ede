/*
 * Keeps its zaaw only through a weak reference, so this object does not keep it alive; zas calls
 * zaaw.a only if it has not been collected.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabr;

import java.lang.ref.WeakReference;

public final class WeakCallback extends zabr {
    public WeakReference<zaaw> callbackRef;

    public WeakCallback(zaaw callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void zas() {
        zaaw callback = this.callbackRef.get();
        if (callback != null) zaaw.a(callback);
    }
}
