/*
 * Callback for DeferredLifecycleHelper that holds an activity and two bundles. getState always
 * reports 0. a(...) ignores the LifecycleDelegate passed in and calls onInflate, with the stored
 * activity, options and savedInstanceState, on what DeferredLifecycleHelper.b(helper) returns at
 * call time.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateDelegateCallback implements DeferredLifecycleHelper.a {
    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    public final Bundle options;
    public final Bundle savedInstanceState;

    public InflateDelegateCallback(DeferredLifecycleHelper deferredLifecycleHelper, Activity activity, Bundle bundle, Bundle bundle2) {
        this.helper = deferredLifecycleHelper;
        this.activity = activity;
        this.options = bundle;
        this.savedInstanceState = bundle2;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void a(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.b(this.helper).onInflate(this.activity, this.options, this.savedInstanceState);
    }
}
