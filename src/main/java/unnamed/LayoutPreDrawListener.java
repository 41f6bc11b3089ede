/*
 * Calls the owner's handlePreDraw before each draw and always returns true, so the pending frame
 * is never cancelled.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PreDrawHandler owner;

    public LayoutPreDrawListener(PreDrawHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        owner.handlePreDraw();
        return true;
    }
}
