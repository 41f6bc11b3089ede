/*
 * Chooses an API-level-specific implementation for a scene root's overlay listener and for layout
 * suppression. API 18 and above use the Api18 classes, and older versions fall back to the legacy
 * ones.
 */
package unnamed;

import android.os.Build;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public class ViewGroupUtils {
    public static ViewStateListener getOverlay(@NonNull ViewGroup sceneRoot) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewStateListenerApi18(sceneRoot);
        }
        return LegacyViewStateListener.create(sceneRoot);
    }

    public static void suppressLayout(@NonNull ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 18) {
            LayoutSuppressorApi18.suppressLayout(group, suppress);
        } else {
            LegacyLayoutSuppressor.suppressLayout(group, suppress);
        }
    }
}
