/*
 * Forwards a dialog cancel, with the dialog, to the h field of the given config. When h is null,
 * the cancel is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final com.ss.android.a.a.c.c config;

    public DialogCancelListener(com.ss.android.a.a.c.c config) {
        this.config = config;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        com.ss.android.a.a.c.c.b listener = this.config.h;
        if (listener != null) {
            listener.c(dialogInterface);
        }
    }
}
