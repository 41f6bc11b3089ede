// Stands in for the support transition library's layout suppression before API 18; suppresses nothing.
package unnamed;

import android.view.ViewGroup;

public class LegacyLayoutSuppressor {
    public static void suppressLayout(ViewGroup group, boolean suppress) {
    }
}
