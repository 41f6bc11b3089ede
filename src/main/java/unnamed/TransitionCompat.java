/*
 * Chooses a transition implementation by API level: from 21 on, TransitionApi21 is used together
 * with the matrix; below that, TransitionApi14 is used without it.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class TransitionCompat {

  public static TransitionImpl createTransition(View view, ViewGroup group, Matrix matrix) {
    return Build.VERSION.SDK_INT >= 21?TransitionApi21.createTransition(view, group, matrix):TransitionApi14.createTransition(view, group);
  }

  /**
   * Ends animations using the same version split as createTransition.
   */
  public static void endAnimations(View view) {
    if(Build.VERSION.SDK_INT >= 21) {
      TransitionApi21.endAnimations(view);
    } else {
      TransitionApi14.endAnimations(view);
    }

  }
}
