/*
 * Click handler that notifies an optional listener first and then cancels and clears the dialog,
 * so the callback runs before the dialog is cancelled.
 */
package unnamed;

import android.view.View;

import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final MTGAlertDialog dialog;

    public final com.mintegral.msdk.videocommon.dialog.a listener;


    public DialogDismissListener(MTGAlertDialog dialog, com.mintegral.msdk.videocommon.dialog.a listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // A null listener is allowed; the dialog is still cancelled and cleared.
        if (listener != null) {
            listener.b();
        }
        dialog.cancel();
        dialog.clear();
    }
}
