// Stands in for the design library's package-private floating action button visibility state.
package unnamed;

import android.animation.Animator;
import android.support.design.widget.VisibilityAwareImageButton;

public class ButtonVisibilityController {
    public VisibilityAwareImageButton view;
    public int animState;
    public Animator currentAnimator;

    public interface VisibilityListener {
        void onHidden();
    }
}
