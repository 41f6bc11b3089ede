/*
 * Dialog button listener that calls GmsAvailabilityHelper.resolveError with the stored activity,
 * whichever button was pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public class RationaleClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final DialogHost host;

    public RationaleClickListener(DialogHost host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        GmsAvailabilityHelper.resolveError(activity);
    }
}
