/*
 * Adjusts a banner's view for the status bar when the view is attached to a window, and
 * unregisters itself when the view is detached.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.urbanairship.iam.banner.BannerFragment;

public class BannerStatusBarPaddingListener implements View.OnAttachStateChangeListener {
    public final BannerFragment fragment;

    public BannerStatusBarPaddingListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // From API 23, the root window insets are dispatched to the view again. Below that, a
        // banner placed at "top" gets top padding equal to the platform status_bar_height
        // dimension, unless BannerFragment.b returns true or the lookup returns 0 for not found.
        if (Build.VERSION.SDK_INT >= 23) {
            view.dispatchApplyWindowInsets(view.getRootWindowInsets());
        } else {
            if (BannerFragment.a(fragment).getPlacement().equals("top") && !BannerFragment.b(fragment)) {
                int statusBarId = fragment.getResources()
                        .getIdentifier("status_bar_height", "dimen", "android");
                if (statusBarId > 0) {
                    view.setPadding(0, fragment.getResources().getDimensionPixelSize(statusBarId), 0, 0);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
    }
}
