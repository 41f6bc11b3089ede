/*
 * Binder stub for the post-message service that forwards each incoming call to the
 * ICustomTabsCallback given with it, passing the extras through unchanged; a RemoteException
 * thrown by that callback propagates to the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.IPostMessageService;
import android.support.customtabs.PostMessageService;

public class PostMessageStub extends IPostMessageService.Stub {
    public final PostMessageService service;

    public PostMessageStub(PostMessageService service) {
        this.service = service;
    }

    @Override
    public void onMessageChannelReady(ICustomTabsCallback callback, Bundle extras) throws RemoteException {
        callback.onMessageChannelReady(extras);
    }

    @Override
    public void onPostMessage(ICustomTabsCallback callback, String message, Bundle extras) throws RemoteException {
        callback.onPostMessage(message, extras);
    }
}
