package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Applies the animated alpha (0 to 255) to the background drawable. A null drawable is skipped.
 */
public final class DrawableFadeOutListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable bg;

    public DrawableFadeOutListener(Drawable bg) {
        this.bg = bg;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (bg != null) {
            bg.setAlpha((int) animation.getAnimatedValue());
        }
    }
}
