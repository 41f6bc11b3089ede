/*
 * Handler callback that acts on the BaseTransientBottomBar carried in obj. Code 0 calls its f(),
 * and code 1 calls b with arg1. Any other code returns false, so the Handler's own handleMessage
 * runs instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BaseTransientBottomBar;

public final class SnackbarMessageCallback implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        switch(message.what) {
        case 0:
            ((BaseTransientBottomBar)message.obj).f();
            return true;
        case 1:
            ((BaseTransientBottomBar)message.obj).b(message.arg1);
            return true;
        default:
            return false;
        }
    }
}
