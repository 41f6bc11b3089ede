/*
 * Scroll listener that, on every scroll event of a list, passes the list view and the two stored
 * panel views to the static AlertController.a helper. Scroll state changes are ignored.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AbsListView;

public class AlertScrollListener implements AbsListView.OnScrollListener {

    public final View bottomPanel;

    public final View topPanel;

    public final AlertController   controller;
    public AlertScrollListener(AlertController controller, final View bottomPanel, final View topPanel) {
        this.controller = controller;
        this.bottomPanel = bottomPanel;
        this.topPanel = topPanel;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This runs on each scroll callback, and the item position and count arguments are not
        // used.
        AlertController.a(view, this.bottomPanel, this.topPanel);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
