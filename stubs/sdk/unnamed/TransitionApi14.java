// Stands in for the support transition library's ghost view helper before API 21; makes no ghost view.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class TransitionApi14 {
    public static TransitionImpl createTransition(View view, ViewGroup group) {
        return null;
    }

    public static void endAnimations(View view) {
    }
}
