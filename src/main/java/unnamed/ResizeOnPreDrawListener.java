/*
 * Resizes a view once, just before the next draw after registration, to a size taken from
 * LandingPageActivity.d (width) and .e (height). When LandingPageActivity.f is true, it keeps
 * their ratio, and then it removes itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.urbanairship.actions.LandingPageActivity;

import java.lang.ref.WeakReference;

public class ResizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        /**
         * A WeakReference does not keep the view reachable. If the reference is cleared, the
         * listener stays registered and drawing continues.
         */
        public final WeakReference<View> viewRef;
        public final LandingPageActivity activity;

        public ResizeOnPreDrawListener(LandingPageActivity activity, WeakReference<View> viewRef) {
            this.activity = activity;
            this.viewRef = viewRef;
        }

        @Override
        public boolean onPreDraw() {
            View contentView = viewRef.get();
            if (contentView == null) {
                return true;
            }

            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            int availableWidth = contentView.getMeasuredWidth();
            int availableHeight = contentView.getMeasuredHeight();

            // Each side is capped at its measured size. For example, measured 800x600 with d 1000
            // and e 500 gives 800x500.
            int targetWidth = Math.min(availableWidth, LandingPageActivity.d(activity));
            int targetHeight = Math.min(availableHeight, LandingPageActivity.e(activity));

            // When f is true and either cap took effect, one side is shrunk to keep the d:e ratio.
            // Continuing the example, d/e is 2.0 and 800/600 is about 1.33, which is not greater,
            // so the height becomes (int)(800*500/1000) = 400, giving 800x400.
            if (LandingPageActivity.f(activity) && (targetWidth != LandingPageActivity.d(activity)
                    || targetHeight != LandingPageActivity.e(activity))) {
                float targetRatio = (float) LandingPageActivity.d(activity) / LandingPageActivity.e(activity);
                float availableRatio = (float) availableWidth / availableHeight;

                if (availableRatio > targetRatio) {
                    targetWidth = (int) ((float) availableHeight * LandingPageActivity.d(activity) / LandingPageActivity.e(activity));
                } else {
                    targetHeight = (int) ((float) availableWidth * LandingPageActivity.e(activity) / LandingPageActivity.d(activity));
                }
            }

            // A result of 0 or less leaves that layout param as it was.
            if (targetHeight > 0) {
                layoutParams.height = targetHeight;
            }

            if (targetWidth > 0) {
                layoutParams.width = targetWidth;
            }

            contentView.setLayoutParams(layoutParams);
            // Removing itself makes the resize happen once, and returning true lets the current
            // draw go ahead.
            contentView.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }

    }
