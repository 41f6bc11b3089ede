/*
 * Deferred lifecycle step that builds a view once a delegate is ready. The constructor captures
 * the helper, a FrameLayout host and the onCreateView arguments. a() replaces the host's children
 * with the view that the object from DeferredLifecycleHelper.b creates from them, and getState
 * reports 2 for this step.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ViewCreateCallback implements DeferredLifecycleHelper.a {
    public final LayoutInflater inflater;
    public final ViewGroup container;
    public final Bundle savedState;
    public final FrameLayout layout;
    public final DeferredLifecycleHelper helper;

    public ViewCreateCallback(DeferredLifecycleHelper deferredLifecycleHelper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.helper = deferredLifecycleHelper;
        this.layout = frameLayout;
        this.inflater = layoutInflater;
        this.container = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final void a(LifecycleDelegate lifecycleDelegate) {
        // Clearing first leaves the host with exactly one child, so repeating the step does not
        // stack views.
        this.layout.removeAllViews();
        this.layout.addView(DeferredLifecycleHelper.b(this.helper).onCreateView(this.inflater, this.container, this.savedState));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
