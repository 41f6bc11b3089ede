/*
 * Adjusts window insets before the banner's view receives them. Left and right are both set to the
 * larger of the two. One vertical edge is kept or zeroed depending on the placement from
 * BannerFragment.a and on the flags b and c. The view gets the modified copy, and the caller gets
 * the original insets back.
 */
package unnamed;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

import com.urbanairship.iam.banner.BannerFragment;

public class BannerInsetsListener implements OnApplyWindowInsetsListener {

    public final BannerFragment banner;

    public BannerInsetsListener(BannerFragment banner) {
        this.banner = banner;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat copy = new WindowInsetsCompat(windowInsets);
        int horizontal = Math.max(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetRight());

        int top = windowInsets.getSystemWindowInsetTop();
        int bottom = windowInsets.getSystemWindowInsetBottom();

        // For placement "top", a true b zeroes the top inset; for any other placement, the bottom
        // inset is kept only when c is true. For example, left 0 and right 48 give 48 on both
        // sides.
        if (BannerFragment.a(banner).getPlacement().equals("top")) {
            top = BannerFragment.b(banner) ? 0 : top;
        } else {
            bottom = BannerFragment.c(banner) ? bottom : 0;
        }

        ViewCompat.onApplyWindowInsets(view, copy.replaceSystemWindowInsets(horizontal, top, horizontal, bottom));
        return windowInsets;
    }
}
