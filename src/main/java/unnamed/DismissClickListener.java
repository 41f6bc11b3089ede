/*
 * Click listener that dismisses the notification dialog it was built with on every click,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.base.dialog.NotificationDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final NotificationDialog dialog;
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public DismissClickListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }
}
