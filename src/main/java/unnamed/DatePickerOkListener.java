/*
 * On a click, tries to vibrate, notifies the dialog's date listener and then dismisses, so the
 * listener hears the date before the dialog closes.
 */
package unnamed;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public class DatePickerOkListener implements View.OnClickListener {

  public final DatePickerDialog dialog;

  public DatePickerOkListener(DatePickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.tryVibrate();
    dialog.notifyOnDateListener();
    dialog.dismiss();
  }
}
