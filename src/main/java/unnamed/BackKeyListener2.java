package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener2 implements DialogInterface.OnKeyListener {
    public static final  BackKeyListener2 INSTANCE = new BackKeyListener2();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes back, so it cannot cancel the dialog. Other keys pass on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
