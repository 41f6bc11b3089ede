package unnamed;

import android.view.View;

import com.sydania.ui.base.dialog.BaseDialog;
import com.sydania.ui.base.dialog.GeneralErrorDialog;

/**
 * The dialog's footer button: notifies both listener kinds, then closes the dialog.
 */
public final class GeneralErrorClickListener implements View.OnClickListener {

    public final GeneralErrorDialog dialog;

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

    public GeneralErrorClickListener(GeneralErrorDialog dialog) {
        this.dialog = dialog;
    }
}
