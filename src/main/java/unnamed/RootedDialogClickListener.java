/*
 * Button handler for a RootedDeviceDialog. It notifies the dialog's general listener and then its
 * single-button listener, each only if set. It dismisses the dialog last, so both callbacks run
 * while the dialog is still showing, and the dismiss happens even when neither listener is set.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.base.dialog.BaseDialog;
import com.sydania.ui.base.dialog.RootedDeviceDialog;

public final class RootedDialogClickListener implements View.OnClickListener {

    public final RootedDeviceDialog dialog;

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

    public RootedDialogClickListener(RootedDeviceDialog dialog) {
        super();

        this.dialog = dialog;
    }
}
