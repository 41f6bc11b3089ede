// Stands in for a library list host holder whose list items are checkable.
package unnamed;

import android.widget.AbsListView;

public class CheckableItemHolder {
    public ListHost listHost;

    public interface ListHost {
        AbsListView getAbsListView();
    }
}
