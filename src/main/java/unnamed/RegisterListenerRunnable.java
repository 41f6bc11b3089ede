/*
 * Registers one of two host listeners with a cross-process listener manager, based on the type
 * chosen at construction. Type 1 handles the full-screen video listener and type 3 the app
 * download listener. Any other type does nothing.
 */
package unnamed;

import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.a_2;

/**
 * Registers an ad listener across processes through the listener manager.
 */
public class RegisterListenerRunnable implements java.lang.Runnable {

    public final int listenerType;
    public final MultiProcessListenerHost host;

    public RegisterListenerRunnable(final MultiProcessListenerHost host,
                                    final int listenerType) {
        this.host = host;
        this.listenerType = listenerType;
    }

    @Override
    public void run() {
        // One manager is obtained for both cases. The type number is also the key passed to
        // aidlManager.a to fetch the matching binder.
        final a_2 aidlManager = a_2.a(MultiProcessListenerHost.getContext(host));
        switch (listenerType) {
            case 1:
                // Without a host listener there is nothing to wrap, so registration is skipped.
                if (MultiProcessListenerHost.getFullScreenVideoListener(host) == null) {
                    break;
                }

                com.bytedance.sdk.openadsdk.i.q.b("MultiProcess", "start registerFullScreenVideoListener ! ");

                final com.bytedance.sdk.openadsdk.multipro.aidl.b.c fullScreenAdListener =
                        new com.bytedance.sdk.openadsdk.multipro.aidl.b.c(
                                MultiProcessListenerHost.getFullScreenVideoListener(host));

                final IListenerManager fullScreenListenerManager =
                        IListenerManager.Stub.asInterface(aidlManager.a(1));
                // asInterface returns null for a null binder, so an unavailable remote service
                // ends the run quietly.
                if (fullScreenListenerManager == null) {
                    break;
                }

                try {
                    fullScreenListenerManager.registerFullVideoListener(fullScreenAdListener);
                    // The end message is logged only when the remote call returns without
                    // throwing.
                    com.bytedance.sdk.openadsdk.i.q.b("MultiProcess", "end registerFullScreenVideoListener ! ");
                } catch (final RemoteException e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                // Follows the same steps as case 1 but logs nothing: check the listener, wrap it,
                // fetch binder 3, then register.
                if (MultiProcessListenerHost.getAppDownloadListener(host) == null) {
                    break;
                }

                final com.bytedance.sdk.openadsdk.multipro.aidl.b.e appDownloadListener =
                        new com.bytedance.sdk.openadsdk.multipro.aidl.b.e(
                                MultiProcessListenerHost.getAppDownloadListener(host));

                final IListenerManager iListenerManager =
                        IListenerManager.Stub.asInterface(
                                aidlManager.a(3));
                if (iListenerManager == null) {
                    break;
                }

                try {
                    iListenerManager.registerTTAppDownloadListener(appDownloadListener);
                } catch (final RemoteException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

}
