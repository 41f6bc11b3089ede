/*
 * Closes a check-email dialog on click, then passes the click on to the dialog's listener through
 * onDialogCellarButtonClick.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.auth.dialog.CheckEmailDialog;
import com.sydania.ui.base.dialog.BaseDialog;

public final class CheckEmailDialogClickListener implements View.OnClickListener {
  public final CheckEmailDialog dialog;

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
    BaseDialog.BaseDialogListener dialogListener = dialog.getListener();
    // Without a listener, the click only dismisses the dialog.
    if (dialogListener != null) {
      dialogListener.onDialogCellarButtonClick();
    }
  }

  public CheckEmailDialogClickListener(CheckEmailDialog checkEmailDialog) {
    this.dialog = checkEmailDialog;
  }
}
