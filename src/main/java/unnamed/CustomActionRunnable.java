/*
 * Delivers a custom media-browser action for one client. It looks up the client's registered
 * connection by the binder of its callback token. If a connection is found, it forwards the
 * action, extras, connection and result receiver to the outer service's a method. Unregistered
 * callbacks are logged and dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

public class CustomActionRunnable implements Runnable {

    public final String action;

    public final ResultReceiver callback;

    public final Bundle extras;

    public final MediaBrowserServiceCompat.h service;

    public final MediaBrowserServiceCompat.i token;

    public CustomActionRunnable(MediaBrowserServiceCompat.h service, MediaBrowserServiceCompat.i token, String action, Bundle extras, ResultReceiver callback) {
        this.service = service;
        this.token = token;
        this.action = action;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public void run() {
        IBinder callbackBinder = this.token.asBinder();
        // The outer service's map c is keyed by the callback binder, so the lookup matches only a
        // client that registered with this same binder.
        MediaBrowserServiceCompat.a connection = this.service.this$0.c.get(callbackBinder);
        if (connection == null) {
            Log.w("MBServiceCompat", "sendCustomAction for callback that isn't registered action=" + this.action + ", extras=" + this.extras);
            // Returns without using the result receiver, so the sender gets no result for an
            // unknown callback.
            return;
        }
        this.service.this$0.a(this.action, this.extras, connection, this.callback);
    }
}
