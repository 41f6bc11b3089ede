/*
 * Click listener that closes a check-email dialog and then tells the dialog's listener, if one is
 * set, that its button was clicked.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.auth.dialog.CheckEmailDialog;
import com.sydania.ui.base.dialog.BaseDialog;

public final class CheckEmailDismissListener implements View.OnClickListener {
    public final CheckEmailDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        BaseDialog.BaseDialogListener listener = this.dialog.getListener();
        // A dialog without a listener just closes.
        if (listener != null) {
            listener.onDialogButtonClick();
        }
    }

    public CheckEmailDismissListener(CheckEmailDialog checkEmailDialog) {
        this.dialog = checkEmailDialog;
    }
}
