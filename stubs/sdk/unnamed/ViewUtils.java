// Stands in for the support transition library's package-private view helpers.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewUtils {
    public static ViewGroupOverlay getOverlay(ViewGroup group) {
        return group.getOverlay();
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
