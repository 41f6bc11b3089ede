// Stands in for the support transition library's view overlay before API 18.
package unnamed;

import android.view.ViewGroup;

public class LegacyViewStateListener {
    public static ViewStateListener create(ViewGroup group) {
        return new ViewStateListenerApi18(group);
    }
}
