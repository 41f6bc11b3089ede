package unnamed;

import android.view.animation.Animation;

import com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment;

/**
 * A new statement popup takes no drags or taps until it has faded in.
 */
public final class PopupFadeInListener implements Animation.AnimationListener {
    public final AreaLabelingFragment fragment;

    public PopupFadeInListener(AreaLabelingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AreaLabelingFragment.setTextStatement(fragment, false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AreaLabelingFragment.setTextStatement(fragment, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
