package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies the animated width in pixels to the view.
 */
public final class ViewWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewWidthUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }
}
