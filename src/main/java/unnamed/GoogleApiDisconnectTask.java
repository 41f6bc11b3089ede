/*
 * Runnable that disconnects the client that GoogleApiManager.zaa.c returns for the sign-out
 * handler's holder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class GoogleApiDisconnectTask implements Runnable {
    public final SignOutCallbackHandler handler;

    @Override
    public final void run() {
        GoogleApiManager.zaa.c(this.handler.holder).disconnect();
    }

    public GoogleApiDisconnectTask(SignOutCallbackHandler handler) {
        this.handler = handler;
    }
}
