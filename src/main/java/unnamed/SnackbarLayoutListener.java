/*
 * Reacts to one layout change of a bottom bar. It first removes itself as the view's layout
 * listener so it runs only once, then calls b() when e() is true and d() otherwise.
 */
package unnamed;

import android.support.design.widget.BaseTransientBottomBar;
import android.view.View;

public class SnackbarLayoutListener
  implements BaseTransientBottomBar.OnLayoutChangeListener
{
  public final BaseTransientBottomBar snackbar;
  
  public SnackbarLayoutListener(BaseTransientBottomBar paramBaseTransientBottomBar)
  {
    snackbar = paramBaseTransientBottomBar;
  }
  
  @Override
  public void onLayoutChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    snackbar.view.setOnLayoutChangeListener(null);
    if (snackbar.e()) {
      snackbar.b();
    } else {
      snackbar.d();
    }
  }
}
