package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.jalnorio.frankly.fragment.collectors.AreaLabelingFragment;

/**
 * A dropped popup has faded out: it is taken off the screen and the next statement's popup is shown, or the result
 * once every statement is placed (label index -1).
 */
public final class FadeOutAnimationListener implements Animation.AnimationListener {
    public final AreaLabelingFragment fragment;
    public final View popup;

    public FadeOutAnimationListener(AreaLabelingFragment fragment, View popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted, because a view must not be removed while its animation end is being dispatched.
        fragment.mCachedView.post(() -> {
            ((ViewGroup) fragment.mCachedView).removeView(popup);
            AreaLabelingFragment.incrementLabelIndex(fragment);
            if (AreaLabelingFragment.getLabelIndex(fragment) == AreaLabelingFragment.getCollector(fragment).statements.length) {
                AreaLabelingFragment.setLabelIndex(fragment, -1);
            }
            fragment.showPopup();
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
