/*
 * Reacts to each global layout pass while the cascading popup shows: if view q is null or not
 * shown the popup is dismissed, otherwise each item's a in list j is shown again.
 */
package unnamed;

import android.support.v7.view.menu.CascadingMenuPopup;
import android.view.View;
import android.view.ViewTreeObserver;

public class CascadingMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final CascadingMenuPopup outer;

  public CascadingMenuLayoutListener(CascadingMenuPopup outer) {
    this.outer = outer;
  }

  @Override public void onGlobalLayout() {
    // Nothing happens when the list is empty or its first item's a is modal.
    if (outer.isShowing() && outer.j.size() > 0 && !outer.j.get(0).a.isModal()) {
      View anchor = outer.q;
      if (anchor == null || !anchor.isShown()) {
        outer.dismiss();
      } else {
        for (CascadingMenuPopup.a item : outer.j) {
          item.a.show();
        }
      }
    }
  }
}
