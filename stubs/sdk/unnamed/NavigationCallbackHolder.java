// Stands in for the custom tabs library's holder of a navigation callback.
package unnamed;

import android.support.customtabs.CustomTabsCallback;

public class NavigationCallbackHolder {
    public CustomTabsCallback callback;
}
