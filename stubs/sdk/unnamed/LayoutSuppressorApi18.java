// Stands in for the support transition library's layout suppression from API 18.
package unnamed;

import android.view.ViewGroup;

public class LayoutSuppressorApi18 {
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
