// Stands in for the support transition library's view overlay from API 18.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewStateListenerApi18 implements ViewStateListener {
    public ViewStateListenerApi18(ViewGroup group) {
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onViewDetached(View view) {
    }
}
