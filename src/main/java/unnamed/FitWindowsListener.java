/*
 * Insets listener that replaces the top inset of the supplied rectangle with the value the
 * AppCompat delegate computes from it, editing the Rect in place.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.app.AppCompatDelegateImpl;
import android.support.v7.widget.FitWindowsViewGroup;

public class FitWindowsListener implements FitWindowsViewGroup.OnFitSystemWindowsListener {
    public final AppCompatDelegateImpl impl;

    public FitWindowsListener(AppCompatDelegateImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onFitSystemWindows(Rect rect) {
        rect.top = this.impl.i(rect.top);
    }
}
