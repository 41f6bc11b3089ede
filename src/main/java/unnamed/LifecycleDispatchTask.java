/*
 * Runnable that replays lifecycle calls on a callback according to the int returned by zzc.a. A
 * value above 0 calls onCreate, 2 or more adds onStart, 3 onResume, 4 onStop and 5 onDestroy,
 * always in that order.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzc;

public final class LifecycleDispatchTask implements Runnable {

    public final zzc fragment;
    public final LifecycleCallback callback;
    public final String key;


    public LifecycleDispatchTask(zzc fragment, LifecycleCallback lifecyclecallback, String s) {
        this.fragment = fragment;
        this.callback = lifecyclecallback;
        this.key = s;
    }

    @Override
    public final void run() {
        if (zzc.a(fragment) > 0) {
            // onCreate gets the bundle stored under key, or null when zzc.b returns null. For
            // example, a value of 3 gives onCreate, onStart and onResume.
            callback.onCreate(zzc.b(fragment) != null ? zzc.b(fragment).getBundle(key) : null);
        }
        if (zzc.a(fragment) >= 2) {
            callback.onStart();
        }
        if (zzc.a(fragment) >= 3) {
            callback.onResume();
        }
        if (zzc.a(fragment) >= 4) {
            callback.onStop();
        }
        if (zzc.a(fragment) >= 5) {
            callback.onDestroy();
        }
    }

}
