/*
 * Click listener that dismisses the given AttemptFailedDialog on any click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.sydania.ui.auth.dialog.AttemptFailedDialog;

public final class DismissClickListener2
  implements View.OnClickListener
{
  public final AttemptFailedDialog dialog;
  
  public DismissClickListener2(AttemptFailedDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    dialog.dismiss();
  }
}
