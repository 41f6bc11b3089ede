package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import com.jalnorio.frankly.fragment.collectors.TopCircleFragment;

/**
 * A discarded mood circle has faded out: its view is taken off the screen.
 */
public final class TopCircleFadeOutListener implements Animation.AnimationListener {
    public final TopCircleFragment.Circle circle;

    public TopCircleFadeOutListener(TopCircleFragment.Circle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final ViewGroup parent = (ViewGroup) circle.itemView.getParent();
        if (parent != null) {
            // Posted, because a view must not be removed while its animation end is being
            // dispatched.
            parent.post(() -> parent.removeView(circle.itemView));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
