/*
 * Animator listener that sets the given view to View.GONE when the animation ends, so the view no
 * longer takes layout space. The other callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.urbanairship.actions.LandingPageActivity;

public class HideOnAnimationEnd extends AnimatorListenerAdapter {
    public final LandingPageActivity activity;
    public final View view;

    public HideOnAnimationEnd(LandingPageActivity landingPageActivity, View view) {
        this.activity = landingPageActivity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
    }
}
