/*
 * Window-insets listener that passes each inset dispatch to the CoordinatorLayout's b method and
 * returns its result, whichever view received the insets.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final CoordinatorLayout layout;

    public WindowInsetsListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return layout.b(insets);
    }
}
