/*
 * Removes the entry for one set of callbacks from the service's map c, keyed by the callbacks'
 * binder, and stops that entry from acting as a death recipient.
 */
package unnamed;

import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;

public class BrowserConnectionRemover implements Runnable {
    public final MediaBrowserServiceCompat.h connectionHolder;
    public final MediaBrowserServiceCompat.i callbacks;

    public BrowserConnectionRemover(MediaBrowserServiceCompat.h connectionHolder, MediaBrowserServiceCompat.i callbacks) {
        this.connectionHolder = connectionHolder;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        IBinder binder = this.callbacks.asBinder();
        MediaBrowserServiceCompat.a remove = this.connectionHolder.this$0.c.remove(binder);
        // A missing key, as on a second run for the same callbacks, gives null and nothing more
        // happens; otherwise the removed entry is unlinked from its f binder with flags 0.
        if (remove != null) {
            remove.f.asBinder().unlinkToDeath(remove, 0);
        }
    }
}
