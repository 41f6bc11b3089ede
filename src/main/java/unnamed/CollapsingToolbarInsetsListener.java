/*
 * Forwards the window insets applied to a view to the CollapsingToolbarLayout's a method and
 * returns whatever that method returns, so the layout supplies the insets passed on to the rest of
 * the hierarchy.
 */
package unnamed;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class CollapsingToolbarInsetsListener implements OnApplyWindowInsetsListener {

    public final CollapsingToolbarLayout toolbarLayout;

    public CollapsingToolbarInsetsListener(CollapsingToolbarLayout toolbarLayout) {
      this.toolbarLayout = toolbarLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return toolbarLayout.a(insets);
    }

}
