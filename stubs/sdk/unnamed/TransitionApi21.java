// Stands in for the support transition library's ghost view helper from API 21; makes no ghost view.
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public class TransitionApi21 {
    public static TransitionImpl createTransition(View view, ViewGroup group, Matrix matrix) {
        return null;
    }

    public static void endAnimations(View view) {
    }
}
