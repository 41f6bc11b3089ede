package unnamed;

import android.view.View;

import com.sydania.ui.base.dialog.BaseDialog;
import com.sydania.ui.base.dialog.InactivateUserDialog;

/**
 * The dialog's footer button: notifies both listener kinds, then closes the dialog.
 */
public final class InactivateUserClickListener implements View.OnClickListener {

    public final InactivateUserDialog dialog;

    @Override
    public final void onClick(View view) {

        BaseDialog.BaseDialogListener baseDialogListener = dialog.getListener();
        if (baseDialogListener != null) {
            baseDialogListener.onDialogButtonClick();
        }

        BaseDialog.SingleButtonClickListener singleButtonClickListener = dialog.getSingleButtonClickListener();
        if (singleButtonClickListener != null) {
            singleButtonClickListener.onButtonClick();
        }

        dialog.dismiss();
    }

    public InactivateUserClickListener(InactivateUserDialog dialog) {
        this.dialog = dialog;
    }
}
