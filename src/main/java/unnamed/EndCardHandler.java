/*
 * Handler on a given Looper that acts only on message code 100, sending event codes through the
 * end-card view's e field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mintegral.msdk.video.module.MintegralH5EndCardView;

public final class EndCardHandler extends Handler {
    public final MintegralH5EndCardView view;

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            // Code 122 is sent first only when a(view) is true; 103 always follows.
            if (MintegralH5EndCardView.a(this.view)) {
                this.view.e.a(122, "");
            }

            this.view.e.a(103, "");
        }

    }


    public EndCardHandler(MintegralH5EndCardView view, Looper looper) {
        super(looper);
        this.view = view;
    }
}
