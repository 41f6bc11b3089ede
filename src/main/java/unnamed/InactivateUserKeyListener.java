/*
 * Returning true for KEYCODE_BACK consumes both its down and up events, so Back never reaches the
 * dialog's default handling. Other keys return false and pass through.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class InactivateUserKeyListener implements DialogInterface.OnKeyListener {
    public static final  InactivateUserKeyListener INSTANCE = new InactivateUserKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
