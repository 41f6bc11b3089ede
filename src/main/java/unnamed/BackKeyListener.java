/*
 * Dialog key listener that consumes the Back key, so Back cannot dismiss a dialog that uses it.
 * Other keys are passed on.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * It holds no state, so one shared instance can serve every dialog.
     */
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
